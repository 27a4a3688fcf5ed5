/*
 * Watches the system broadcast sent when system dialogs close and forwards home-key and
 * recent-apps presses to a listener. The outer object holds the context, filter, listener and
 * receiver, and register hooks the receiver up with the filter. The inner receiver reads the
 * broadcast's "reason" extra and calls the matching listener method.
 */
package app.homekey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyWatcher {
    public Context context;
    public IntentFilter filter;
    public HomeKeyListener listener;
    public CloseDialogReceiver receiver;


    public HomeKeyWatcher(Context context){
        this.context=context;
        filter=new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

    }



 public void register(){
        // register does nothing while receiver is null, so receiver must be assigned before this
        // call.
        if(receiver!=null){
            context.registerReceiver(receiver,filter);
        }
 }




    /**
     * As a non-static inner class, it reads the outer listener field when each broadcast arrives.
     */
    public class CloseDialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(action!=null && action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)){

                String reason=intent.getStringExtra("reason");
                   // If reason or listener is null, or reason matches neither string, no listener
                   // method is called.
                   if(reason!=null && listener!=null){

                       if(reason.equals("homekey")){

                           listener.onHomeKey();
                       }

                       else if(reason.equals("recentapps")){

                           listener.onRecentApps();
                       }
                   }
            }
        }
    }


    public  interface HomeKeyListener{
        void onHomeKey();
        void onRecentApps();
    }
}
