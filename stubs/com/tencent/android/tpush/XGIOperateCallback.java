// Stand-in for the Xinge push SDK's callback interface (a push service, not rebuilt here).
package com.tencent.android.tpush;

public interface XGIOperateCallback
{
	void onSuccess(Object data, int flag);

	void onFail(Object data, int errCode, String msg);
}
