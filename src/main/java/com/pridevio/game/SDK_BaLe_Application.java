package com.pridevio.game;

import android.app.Application;

import com.chenx.cakasdk.CaKaManager;
import com.chenx.cakasdk.base.BaseModel;

import java.io.InputStream;

public class SDK_BaLe_Application extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ToolActivity.Logger("SDK_BaLe_Application");
		CaKaManager.init(this);
		BaseModel.getBaseModel().getDeviceNo();
		String channel ="own";
		// If channel.txt is missing, the channel stays "own". Each byte becomes one char, so only
		// single-byte text reads correctly.
		try {
			InputStream is = getAssets().open("channel.txt");
			int key;
			StringBuilder sb = new StringBuilder();
			while ((key = is.read()) != -1)
				sb.append((char) key);
			
			channel = sb.toString();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		CaKaManager.setChannel(channel);
		ToolActivity.Logger("channel test" + channel);
	}

}
