/*
 * Tests the consent dialog LauncherActivity shows on first launch. Before each test the camera
 * device is installed and LocationState's client is reset to null, so its presence afterwards
 * shows whether consent built one. On accept, the dialog's two links open ProtocolActivity with
 * types 1 and 2; accept stores the consent flag, builds the client, starts MainActivity2 and
 * finishes. Refusing finishes with none of these effects.
 */
package com.evrinix.watermakercam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.evrinix.watermakercam.protocol.ProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.AppPrefs;
import app.ui.LocationState;

/** First-run consent. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Before
    public void firstRun() throws Exception {
        CameraDevice.install();
        // LocationState.instance is shared across tests, so its client is cleared before each one.
        LocationState.instance.client = null;
    }

    @Test
    public void acceptStoresConsentStartsLocationAndOpensTheCamera() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.content_tv);
        // The links are the ClickableSpans in the dialog text, taken in order over its whole
        // length.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        // getNextStartedActivity takes the intent off the queue, so each link's intent is read
        // before the next click.
        assertEquals(1, shadowOf(launcher).getNextStartedActivity().getIntExtra(ProtocolActivity.EXTRA_TYPE, 0));
        links[1].onClick(text);
        assertEquals(2, shadowOf(launcher).getNextStartedActivity().getIntExtra(ProtocolActivity.EXTRA_TYPE, 0));

        dialog.findViewById(R.id.accept_btn).performClick();
        assertTrue(AppPrefs.prefs.getBoolean("have_protocol_accepted", false));
        // The location client appears only after the accept button is clicked.
        assertNotNull("AMap client built after consent", LocationState.instance.client);
        assertEquals(MainActivity2.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void refuseFinishesWithoutConsent() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Refusing is checked for absent effects: no consent flag, no started activity and no
        // location client.
        ShadowDialog.getLatestDialog().findViewById(R.id.refuse_btn).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(AppPrefs.prefs.getBoolean("have_protocol_accepted", false));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertNull(LocationState.instance.client);
    }
}
