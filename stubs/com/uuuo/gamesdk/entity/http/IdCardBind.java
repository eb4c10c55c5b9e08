// Stand-in for the Uuuo channel SDK's identity check of the signed-in account.
package com.uuuo.gamesdk.entity.http;

public class IdCardBind {
}
