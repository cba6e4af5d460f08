/*
 * Adds three UI LiveData streams for result, step and error data, which the chart-operation
 * fragment observes. sendCommand picks a request code for a command number and launches
 * SendCommandTask on the view model's scope, but only when isReady.
 */
package app.pelvadex;

import androidx.lifecycle.MutableLiveData;

import app.hamburger.ui.PenViewModel;
import app.hamburger.ui.UiLiveData;

import app.coroutines.CoroutineLauncher;

import runtime.IntHolder;

public final class ChartOperationViewModel extends PenViewModel{

	public final MutableLiveData resultData = new UiLiveData();
	public final MutableLiveData stepData = new UiLiveData();
	public final MutableLiveData errorData = new UiLiveData();
	public final void sendCommand(int command){
		// The code sits in a mutable holder handed to the task; every command except 1 and 2 keeps
		// the default, for example 0 or 3.
		IntHolder commandByte = new IntHolder();
		commandByte.value = 0x180d;
		// Commands 1 and 2 use a different request code
		switch(command){
			case 1:{
				commandByte.value = 6457;
			}break;
			case 2:{
				commandByte.value = 6457;
			}break;
		}
		// When the view model is not ready, the command is dropped silently.
		if(isReady()){
			CoroutineLauncher.launch(scope, 
				null, 
				new SendCommandTask(this, commandByte, command, null), 
				3);
		}
	}
}
