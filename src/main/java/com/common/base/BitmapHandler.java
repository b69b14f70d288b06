package com.common.base;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * Message what 0 means failure, with the text under "error". What 1 means the file was saved. Both
 * carry the position under "index".
 */
class BitmapHandler extends Handler {

	final RemoteBitmapLoader remoteBitmapLoader;
	
	BitmapHandler(RemoteBitmapLoader remoteBitmapLoader){
		
		this.remoteBitmapLoader=remoteBitmapLoader;
		
	}


	
	@Override
	public void handleMessage(Message msg) {

		switch(msg.what){
		
		case 0://加载失败
			
			Toast.makeText(remoteBitmapLoader.context, msg.getData().getString("error"), Toast.LENGTH_SHORT).show();
			
			remoteBitmapLoader.bitmap=null;
			
			break;
			
		case 1://加载正常
			
			// A success message with a null bitmap means the file was saved but did not decode as
			// an image.
			if(remoteBitmapLoader.bitmap==null){
				
				Toast.makeText(remoteBitmapLoader.context, "后台数据有问题，请联系服务器客服！", Toast.LENGTH_SHORT).show();
				
			}
			
			break;
			
		default:
			
			break;
		
		}
		
		Log.d("qgy","retBmp"+remoteBitmapLoader.bitmap);
		
		Log.d("qgy","index"+msg.getData().getInt("index"));
		
		
		remoteBitmapLoader.callback.onBitmapLoaded(remoteBitmapLoader.bitmap, msg.getData().getInt("index"));
		
		// Both fields are cleared after every message, so each load must supply its context again.
		remoteBitmapLoader.bitmap=null;
		
		remoteBitmapLoader.context=null;
		
	}

}
