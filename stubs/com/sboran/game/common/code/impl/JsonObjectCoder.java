// Stand-in for the SboRan channel SDK's JSON coder; the adapter only declares a field of this type.
package com.sboran.game.common.code.impl;

public class JsonObjectCoder {
}
