// Stand-in for the MCH channel SDK's real-name result: the signed-in player's age status (2: verified adult) and birthday.
package com.mchsdk.open;

public class AuthenticationResult {
	public static int AgeStatus;
	public static String UserBirthday;
}
