/*
 * Carries string commands through an Android Handler to handleMessage. There, each known string
 * shows a confirm dialog, opens a web page or finishes the activity. Strings that match no branch
 * are ignored.
 */
package com.t3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.t3.t3opengl.MainGame;

import st.game.warDiary.Main;

public class MsgHandler {
	public MsgHandler() {
	}

	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * creates MsgHandler. The dialogs shown in handleMessage need that to be the UI thread.
	 */
	Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			// Reads the text back from the "msg" key that sendMessage packs.
			String msg = message.getData().getString("msg");
			MsgHandler.this.handleMessage(msg);
		}
	};

	/**
	 * Queues the text rather than acting on it, so the work happens later on the handler's thread
	 * and not inside this call.
	 */
	public void sendMessage(String msg) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("msg", msg);
		message.setData(bundle);
		msgHandler.sendMessage(message);
	}

	/**
	 * Matches exact strings. Each branch builds its dialog on the activity held in
	 * MainGame.d_activity.
	 */
	public void handleMessage(String msg) {
		if (msg.equals("886")) {
			new AlertDialog.Builder(MainGame.d_activity).setTitle("退出游戏")
					.setMessage("是否退出游戏?")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).setNeutralButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Confirming closes the activity; cancelling only dismisses the
							// dialog.
							MainGame.d_activity.finish();
						}
					}).show();
		} else if (msg.equals("buy_garld")) {
			new AlertDialog.Builder(MainGame.d_activity)
					.setTitle("购买金币")
					.setMessage("是否花2元话费购买3000金币？")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).setNeutralButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Confirming hands over to Main.object.showfei_grade. The
							// "showfei_garld" branch below makes the same call and differs only in
							// its title.
							Main.object.showfei_grade();
						}
					}).show();
		} else if(msg.equals("showfei_garld")){
			new AlertDialog.Builder(MainGame.d_activity)
			.setTitle("金币不足")
			.setMessage("是否花2元话费购买3000金币？")
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).setNeutralButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Main.object.showfei_grade();
				}
			}).show();
		}else if(msg.equals("showfei_level")){
			new AlertDialog.Builder(MainGame.d_activity)
			.setTitle("解锁关卡")
			.setMessage("确定2元话费解锁所有关卡？")
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).setNeutralButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirming unlocks through Main.object.showfei_level.
					Main.object.showfei_level();
				}
			}).show();
		} else if (msg.equals("998")) {
			// Opens the page in whatever app handles ACTION_VIEW; startActivity throws
			// ActivityNotFoundException if no app does.
			String url = "http://m.gameportal.example";
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			MainGame.d_activity.startActivity(intent);
		}else if(msg.equals("004")){
			// A notice with a single button, which only dismisses it.
			new AlertDialog.Builder(MainGame.d_activity).setTitle("未激活游戏")
					.setMessage("请先解锁全部关卡")
					.setNeutralButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
		}

	}
}
