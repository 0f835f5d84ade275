/*
 * Talks to the feedback server over HTTP: send posts the text as the body, and loadReplies fetches
 * the conversation from the same feedback path as a JSON array. init must run first, since the
 * server base address is read from resources there.
 */
package com.lanvafen.v8launcher.data;

import android.content.Context;

import com.lifehackers.ios.launcher.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class FeedbackManager {
	public static boolean notifyReply = true;
	private static FeedbackManager instance;
	private String server;

	private FeedbackManager(Context context) {
		server = context.getString(R.string.feedback_server);
	}

	public static void init(Context context) {
		instance = new FeedbackManager(context);
	}

	public static FeedbackManager getInstance() {
		return instance;
	}

	public void setNotifyReply(boolean notify) {
		notifyReply = notify;
	}

	public void send(String text) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(server + "feedback").openConnection();
		// setDoOutput makes HttpURLConnection send a POST, with the UTF-8 bytes as its body.
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		out.write(text.getBytes("UTF-8"));
		out.close();
		int code = connection.getResponseCode();
		connection.disconnect();
		// Any answer but 200 becomes an IOException, which FeedbackSendTask turns into the
		// failed-send toast.
		if (code != HttpURLConnection.HTTP_OK) {
			throw new IOException("feedback server answered " + code);
		}
	}

	// JSONObjects with "content" and "fromUser", in order.
	public ArrayList loadReplies() throws IOException, JSONException {
		HttpURLConnection connection = (HttpURLConnection) new URL(server + "feedback").openConnection();
		Scanner in = new Scanner(connection.getInputStream(), "UTF-8");
		// The \A delimiter makes next() return the whole body as one token; an empty body throws
		// NoSuchElementException.
		JSONArray array = new JSONArray(in.useDelimiter("\\A").next());
		in.close();
		ArrayList replies = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			replies.add(array.getJSONObject(i));
		}
		return replies;
	}
}
