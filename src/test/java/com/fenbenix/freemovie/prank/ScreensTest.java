/*
 * Builds each screen of the flow under Robolectric, clicks its views and checks what it starts,
 * shows or logs. Screen changes are read from the shadow activity's queue of started intents.
 * Plain starts carry no flags, while back moves and several forward moves must carry REUSE. Full
 * screen ads are counted from the lines InterstitialAd.show logs under its own tag once the main
 * looper has run. Page3.userName is a static field, and the name test sets it itself before each
 * check.
 */
package com.fenbenix.freemovie.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Clear-top plus single-top, so an existing instance of the target is brought forward instead
     * of a new one being stacked.
     */
    private static final int REUSE = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
    /**
     * The log line for the interstitial that AdHelper.showFullScreenAd requests with its generic
     * ad unit, as opposed to a page's own unit.
     */
    private static final String FULL_SCREEN_AD = "Showing interstitial YOUR_INTERSTITIAL_ID";

    private static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, post-create, resume and visible, so layouts and click
        // listeners exist when this returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void assertOpens(Activity from, Class<?> screen, int flags) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts; when nothing was started it returns null and the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Flags are compared exactly, so 0 means a plain start and any extra flag fails.
        assertEquals(flags, started.getFlags());
    }

    /** The Back button and the back key both bring {@code screen} forward. */
    private static void assertBackOpens(Activity page, Class<?> screen) {
        click(page, R.id.back);
        assertOpens(page, screen, REUSE);
        // onBackPressed is called directly so the back key path is checked apart from the Back
        // view.
        page.onBackPressed();
        assertOpens(page, screen, REUSE);
    }

    private static void assertOpensForResult(Activity from, Class<?> screen) {
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Every screen started for a result is expected with request code 1.
        assertEquals(1, started.requestCode);
    }

    private static List<String> adsShown() {
        // Idling delivers the onAdLoaded callbacks that InterstitialAd.loadAd posts to the main
        // looper, so show has logged before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // The log is cumulative within a test, so callers compare the whole list or index into it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            shown.add(item.msg);
        }
        return shown;
    }

    /** A banner layout holding an AdMob banner, and the views added after it. */
    private static ViewGroup assertBanner(Activity activity, int slot, int views) {
        // The slot's first child is the layout from AdHelper.createBannerView, whose first child
        // is the AdView; views also counts anything added after it.
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(slot)).getChildAt(0);
        assertEquals(views, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        return banner;
    }

    @Test
    public void mainScreenAndPage1OpenTheFlowAndThePreviews() {
        Exit exit = open(Exit.class);
        click(exit, R.id.start);
        // Starts from the main screen use no flags, unlike the REUSE moves later in the flow.
        assertOpens(exit, Page1.class, 0);
        click(exit, R.id.preview);
        assertOpens(exit, PreviewScreen.class, 0);
        Page1 page1 = open(Page1.class);
        click(page1, R.id.next);
        assertOpens(page1, Page2.class, 0);
    }

    @Test
    public void page2ShowsAdsAndLeadsToPage3AndBackToPage1() {
        Page2 page = open(Page2.class);
        assertBanner(page, R.id.Ad, 1);
        // Opening the page alone yields exactly one interstitial, from the generic unit.
        assertEquals(List.of(FULL_SCREEN_AD), adsShown());
        click(page, R.id.next);
        // Next also hides the menu overlay, which is visible on open.
        assertEquals(View.GONE, page.findViewById(R.id.menu_idea).getVisibility());
        // Page3 is started for a result with request code 1, not with the REUSE flags.
        assertOpensForResult(page, Page3.class);
        // The page's own unit is logged after the move, following the opening ad.
        assertEquals(List.of(FULL_SCREEN_AD, "Showing interstitial YOUR_PAGE2_INTERSTITIAL_ID"), adsShown());
        assertBackOpens(page, Page1.class);
        // After the back checks, the page is finishing.
        assertTrue(page.isFinishing());
    }

    @Test
    public void page3TakesANameOfThreeLettersOrMore() {
        Page3 page = open(Page3.class);
        EditText name = page.findViewById(R.id.edittext1);
        // Three letters is the shortest name accepted.
        name.setText("Bob");
        click(page, R.id.next);
        assertEquals("Bob", Page3.userName);
        // On success the name goes into the static Page3.userName and the field is cleared.
        assertEquals("", name.getText().toString());
        assertOpens(page, Page4.class, REUSE);
        // Two letters and an empty field are both rejected the same way.
        for (String tooShort : new String[] {"Al", ""}) {
            // A valid name is stored first, so the assertion below proves that a rejection resets
            // it to Default rather than keeping the old value.
            Page3.userName = "Bob";
            // Clears earlier toasts so that only this click's toast is read.
            ShadowToast.reset();
            name.setText(tooShort);
            click(page, R.id.next);
            assertEquals("Name must be more than 3 Character", ShadowToast.getTextOfLatestToast());
            assertEquals("Default", Page3.userName);
            // A rejected name starts nothing; the Page4 start above was already consumed from the
            // queue.
            assertNull(shadowOf(page).getNextStartedActivity());
        }
        assertBackOpens(page, Page2.class);
    }

    @Test
    public void page4ShowsBannersAndLeadsToPage5AndBackToPage3() {
        Page4 page = open(Page4.class);
        assertBanner(page, R.id.Ad, 1);
        // The second slot's layout holds the AdView plus a second view that is not an AdView.
        assertFalse(assertBanner(page, R.id.Revmob, 2).getChildAt(1) instanceof AdView);
        assertEquals(List.of(FULL_SCREEN_AD), adsShown());
        click(page, R.id.next);
        assertOpens(page, Page5.class, REUSE);
        // Index 1, because the list still begins with the opening ad.
        assertEquals("Showing interstitial YOUR_PAGE4_INTERSTITIAL_ID", adsShown().get(1));
        assertBackOpens(page, Page3.class);
        // The download button also leads to Page3 with the REUSE flags.
        click(page, R.id.download);
        assertOpens(page, Page3.class, REUSE);
    }

    @Test
    public void shareSendsTheIconFromTheMediaStoreThroughAChooser() {
        Page4 page = open(Page4.class);
        click(page, R.id.share);
        // Share starts a chooser, not the send intent itself, which travels in EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Select", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the external images collection, so the image was
        // inserted into the media store before sending.
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        assertEquals("HD Downloader\n https://play.google.com/store/apps/details?id=com.fenbenix.freemovie.prank",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // When the media store can't save the image, the text is still shared.
        shadowOf(page.getContentResolver()).registerOutputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(image) + 1),
                () -> { throw new SecurityException("storage access denied"); });
        // The second share's insert is expected to get the next ID. For example, if the first
        // image was media/7, the second is media/8, and writing to it throws SecurityException.
        click(page, R.id.share);
        send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // When the write is refused, no stream extra is attached at all.
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("HD Downloader"));
    }

    @Test
    public void page5ShowsTheFileErrorWhenPage6ReturnsOne() {
        Page5 page = open(Page5.class);
        click(page, R.id.next);
        // peek leaves the intent queued for assertOpensForResult to consume, and keeps it for the
        // receiveResult calls below.
        IntentForResult started = shadowOf(page).peekNextStartedActivityForResult();
        assertOpensForResult(page, Page6.class);
        assertEquals("Showing interstitial YOUR_PAGE5_INTERSTITIAL_ID", adsShown().get(1));
        // A canceled result shows no dialog.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Result code 1, the code Page6 finishes with, brings up the file error dialog.
        shadowOf(page).receiveResult(started.intent, 1, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("File Error", shadowOf(dialog).getTitle());
        assertEquals("File Format is not Supported. Please try in different Mobile", shadowOf(dialog).getMessage());
        assertEquals(R.drawable.exclamation, shadowOf(dialog).getIconId());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks and its dismissal through handler messages, so the
        // looper must run before the start and the dismissal are visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(page, Exit.class, REUSE);
        assertFalse(dialog.isShowing());

        assertBackOpens(page, Page4.class);
    }

    @Test
    public void page6PlaysTheIntroThenFinishesWithResultOne() throws Exception {
        // Wall-clock start, because Page6 finishes on its own real-time timer, which the loop at
        // the end waits for.
        long start = System.currentTimeMillis();
        Page6 page = open(Page6.class);
        // Right after setup the loading dialog is the latest dialog, and the user may not cancel
        // it.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertFalse(shadowOf(loading).isCancelable());
        VideoView video = page.findViewById(R.id.video_view);
        assertEquals("android.resource://com.fenbenix.freemovie.prank/" + R.raw.intro, shadowOf(video).getVideoURIString());
        // Calling the prepared listener directly acts as the video becoming ready: the loading
        // dialog closes and playback starts at position 0.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertFalse(loading.isShowing());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(0, video.getCurrentPosition());
        // Back does nothing while the intro plays.
        page.onBackPressed();
        assertFalse(page.isFinishing());

        // A saved Position of 5000 ms makes a rebuilt page seek there and stay paused instead of
        // starting.
        Bundle saved = new Bundle();
        saved.putInt("Position", 5000);
        VideoView restored = Robolectric.buildActivity(Page6.class).setup(saved).get().findViewById(R.id.video_view);
        shadowOf(restored).getOnPreparedListener().onPrepared(null);
        assertEquals(5000, restored.getCurrentPosition());
        assertEquals(ShadowVideoView.PAUSE, shadowOf(restored).getCurrentVideoState());

        // Polls for up to 20 s for the first page to finish by itself; with the check below, it
        // must finish between 17 and 20 s after start.
        while (!page.isFinishing() && System.currentTimeMillis() - start < 20000) {
            Thread.sleep(50);
        }
        assertTrue(System.currentTimeMillis() - start >= 17000);
        assertTrue(page.isFinishing());
        // Result code 1 is the value Page5 turns into the file error dialog.
        assertEquals(1, shadowOf(page).getResultCode());
    }

    @Test
    public void menuOverlayTogglesHidesAndOpensTheStore() {
        // Runs the same overlay checks on each of the four pages that carry the menu.
        for (Class<? extends Activity> screen : List.of(Page2.class, Page3.class, Page4.class, Page5.class)) {
            Activity page = open(screen);
            View menu = page.findViewById(R.id.menu_idea);
            assertEquals(View.VISIBLE, menu.getVisibility());
            click(page, R.id.my_menu);
            assertEquals(View.GONE, menu.getVisibility());
            click(page, R.id.my_menu);
            assertEquals(View.VISIBLE, menu.getVisibility());
            // A tap on the page's root layout also hides the overlay.
            click(page, R.id.main_relative);
            assertEquals(View.GONE, menu.getVisibility());
            // Page4 has a second rate item, rateme1; the other pages have one rate item and a
            // more-apps item.
            List<Integer> items = screen == Page4.class ? List.of(R.id.rateme, R.id.rateme1, R.id.moreapp) : List.of(R.id.rateme, R.id.moreapp);
            for (int item : items) {
                click(page, R.id.my_menu);
                assertEquals(View.VISIBLE, menu.getVisibility());
                click(page, item);
                assertEquals(View.GONE, menu.getVisibility());
                Intent store = shadowOf(page).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                // More apps opens a store search by publisher, and each rate item opens this
                // package's details page.
                assertEquals(item == R.id.moreapp ? "market://search?q=pub:Fenbenix" : "market://details?id=com.fenbenix.freemovie.prank",
                        store.getDataString());
            }
        }
    }

    @Test
    public void previewsSwipeWithinTheirEndsAndBackOpensExit() {
        PreviewScreen screen = open(PreviewScreen.class);
        ImageView image = screen.findViewById(R.id.imageView1);
        // The first preview shows on open; images are compared by the drawable resource they were
        // created from.
        assertEquals(R.drawable.preview1, shadowOf(image.getBackground()).getCreatedFromResId());
        // from x, to x, the image then shown, and whether the end was reached
        Object[][] swipes = {
            {200f, 50f, R.drawable.preview2, false},
            {200f, 50f, R.drawable.preview2, true},
            {50f, 200f, R.drawable.preview1, false},
            {50f, 200f, R.drawable.preview1, true},
        };
        // Each swipe is a down and an up at y 100, and only x changes. Moving 200 to 50 goes
        // forward and 50 to 200 goes back. A second swipe the same way at an end keeps the image
        // and shows a toast instead.
        for (Object[] swipe : swipes) {
            // Reset so that a swipe with no toast reads null rather than an earlier toast.
            ShadowToast.reset();
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float) swipe[0], 100, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (float) swipe[1], 100, 0));
            assertEquals(swipe[2], shadowOf(image.getBackground()).getCreatedFromResId());
            assertEquals((boolean) swipe[3] ? "No More Images To Swipe" : null, ShadowToast.getTextOfLatestToast());
        }
        // onKeyDown must report the back key as handled and start Exit with REUSE.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertOpens(screen, Exit.class, REUSE);
    }
}
