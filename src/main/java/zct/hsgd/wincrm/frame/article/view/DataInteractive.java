/*
 * Callbacks a list view gets from its host: protocol responses and results of screens it started.
 */
package zct.hsgd.wincrm.frame.article.view;

import android.content.Intent;

import zct.hsgd.winbase.parser.Response;

/** 请求数据的接口
 */
public interface DataInteractive {

	void onProtocolResult(int cmd, Response rsp, String extra);

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
