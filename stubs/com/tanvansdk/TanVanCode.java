// Stand-in for the TanVan channel SDK's codes.
package com.tanvansdk;

public class TanVanCode {
	public static class UploadUserInfo_DataTypeCode {
		public static final int ChoiceServer = 1, CreateRole = 2, EnterGame = 3, LevelUp = 4;
	}

	public static class OpenPayTypeCode {
		public static final int ALL_TYPE = 0, THIRD_TYPE = 1;
	}

	public static class PayResultCode {
		public static final int PaySuccess = 1, PayFail = 2;
	}
}
