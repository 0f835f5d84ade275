/*
 * Feedback conversation screen. onCreate wires the list, text input and send button, installs a
 * FeedbackAdapter and starts a FeedbackLoadTask on its own thread. Sending runs a FeedbackSendTask
 * with the entered text on a new thread, and work coming back goes through FeedbackHandler, a
 * Handler built around this activity, using the state codes below. FeedbackManager.notifyReply is
 * cleared while the screen is built, and onPause turns it on again through the manager instance.
 */
package com.lanvafen.v8launcher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanvafen.v8launcher.data.FeedbackManager;
import com.lanvafen.v8launcher.utils.StaticsUtil;
import com.lifehackers.ios.launcher.R;

import java.util.ArrayList;

public class FeedBackActivity extends Activity {

	ListView feedbackList;
	Button sendButton;
	EditText contentInput;
	FeedbackAdapter adapter;
	Context context;

	ArrayList replies = new ArrayList();

	private int pageIndex = 1;

	/**
	 * Message codes for handler: 0 idle, 1 done, 2 sending.
	 */
	final int stateSending = 2;
	final int stateIdle = 0;
	final int stateDone = 1;

	boolean isLoading = false;
	
	final String TAG = FeedBackActivity.class.getName();

	private ImageView backIcon;

	private void initViews() {
		backIcon = (ImageView) findViewById(R.id.icon_back);
		backIcon.setOnClickListener(new FeedbackBackClickListener(this));
		feedbackList = (ListView) findViewById(R.id.fb_reply_list);
		sendButton = (Button) findViewById(R.id.fb_send_btn);
		contentInput = (EditText) findViewById(R.id.fb_send_content);
		// Cleared while this screen is set up; onPause sets it back to true through
		// setNotifyReply.
		FeedbackManager.notifyReply = false;
		sendButton.setOnClickListener(new FeedbackSendClickListener(this));
	}

	final void submitFeedback(String s) {
		// Each call starts its own thread with the given text, so repeated calls run separate
		// sends.
		new Thread(new FeedbackSendTask(this, s)).start();
	}

	Handler handler = new FeedbackHandler(this);

	/**
	 * stateIdle is posted right after the load thread starts, so handler may process it while
	 * loading is still in progress.
	 */
	private void loadReplies() {
		new Thread(new FeedbackLoadTask(this)).start();
		handler.sendEmptyMessage(stateIdle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.d("Activity", getClass().getName());
		setContentView(R.layout.activity_feedback);
		context = this;
		initViews();
		// Created after initViews because feedbackList is only looked up there.
		adapter = new FeedbackAdapter(this);
		feedbackList.setAdapter(adapter);
		loadReplies();
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStats.onPause(this);
		FeedbackManager.getInstance().setNotifyReply(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStats.onResume(this);
		StaticsUtil.onEvent("FEEDBACK_ENTER");
	}
}
