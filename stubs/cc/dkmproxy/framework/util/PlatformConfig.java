// Stand-in for the DKM channel SDK's settings: the values the SDK learns at init.
package cc.dkmproxy.framework.util;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
	private static final PlatformConfig INSTANCE = new PlatformConfig();
	private final Map<String, String> data = new HashMap<>();

	public static PlatformConfig getInstance() {
		return INSTANCE;
	}

	public void setData(String key, String value) {
		data.put(key, value);
	}

	public String getData(String key, String def) {
		String value = data.get(key);
		return value == null ? def : value;
	}
}
