package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.R;

class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
	final MainFragment owner;

	ExitConfirmListener(MainFragment mainfragment) {
		owner = mainfragment;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		Toast.makeText(owner.getActivity(), R.string.exit_post_message, Toast.LENGTH_LONG).show();
	}
}
