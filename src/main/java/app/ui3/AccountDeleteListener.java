/*
 * Sends an account-delete request for the stored MeActivity through the shared HttpClient when a
 * dialog button is clicked. MeClickListener sets it as the positive button of its confirmation
 * dialog, so the request goes out only after the user confirms.
 */
package app.ui3;

import android.content.DialogInterface;

import com.evrinix.watermakercam.protocol.MeActivity;

import app.callback.CallbackHandler;

import network.HttpClient;

import core.AppContext;

public final class AccountDeleteListener implements DialogInterface.OnClickListener {
    
    public final MeActivity activity;
        public AccountDeleteListener(MeActivity activity) {
            this.activity = activity;
        }
        
        // asks the server to delete the account; the callback handles the reply
        @Override // android.content.DialogInterface$OnClickListener
        public final void onClick(DialogInterface dialogInterface, int i) {
            MeActivity target = this.activity;
            HttpClient.getInstance().request("https://service.example/app/member/delete").enqueue(new CallbackHandler(4, target));
        }
    }
