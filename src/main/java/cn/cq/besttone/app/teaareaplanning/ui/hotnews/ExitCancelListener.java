package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.content.DialogInterface;

class ExitCancelListener implements android.content.DialogInterface.OnClickListener {
	final MainFragment owner;

	ExitCancelListener(MainFragment mainfragment) {
		owner = mainfragment;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	}
}
