// Shared part of the channel SDK stand-ins: the log of calls, the answers posted to the main Looper, guest accounts, the one pay switch
// and the calls a test makes fail.
package standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class StandIn {
	/** Whether a stand-in answers a payment as paid. Unpaid unless a test's own call sets it. */
	public static boolean paid = false;

	/** The calls ("init", "login") that a stand-in answers as failed. Empty unless a test's own call adds one. */
	public static final Set<String> failing = new HashSet<>();

	private StandIn() {
	}

	/** Logs a call under the stand-in class's name: "method(arg1,arg2,...)". */
	public static void log(String tag, String method, Object... args) {
		StringBuilder sb = new StringBuilder(method).append('(');
		for (int i = 0; i < args.length; i++)
			sb.append(i == 0 ? "" : ",").append(args[i]);
		Log.d(tag, sb.append(')').toString());
	}

	/** A data object's fields, "name=value" each, for the call log. */
	public static String fields(Object bean) {
		StringBuilder sb = new StringBuilder(bean.getClass().getSimpleName()).append('{');
		for (java.lang.reflect.Field field : bean.getClass().getDeclaredFields()) {
			if (java.lang.reflect.Modifier.isStatic(field.getModifiers()))
				continue;
			try {
				field.setAccessible(true);
				Object value = field.get(bean);
				boolean own = value != null && !value.getClass().getName().startsWith("java.") && !(value instanceof Enum);
				sb.append(sb.charAt(sb.length() - 1) == '{' ? "" : ",").append(field.getName()).append('=').append(own ? fields(value) : value);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return sb.append('}').toString();
	}

	/** Answers later on the main Looper, as an SDK does. */
	public static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	/** Answers a payment later, through the paid answer only where a test's own call set {@link #paid}. */
	public static void pay(Runnable paidAnswer, Runnable unpaidAnswer) {
		post(paid ? paidAnswer : unpaidAnswer);
	}

	/** Answers a call later, through the failed answer where a test's own call named it in {@link #failing}. */
	public static void answer(String call, Runnable answer, Runnable failedAnswer) {
		post(failing.contains(call) ? failedAnswer : answer);
	}

	/** A guest account id made at this call. */
	public static String newUid() {
		return String.valueOf(100000 + (UUID.randomUUID().getLeastSignificantBits() & 0x7fffffffL) % 900000);
	}

	public static String newToken() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
