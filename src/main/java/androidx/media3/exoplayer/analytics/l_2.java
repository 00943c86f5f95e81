package androidx.media3.exoplayer.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.bumptech.glide.f_2;
import com.garnorio.lionplus.data.model.Language;
import com.nova.plus.R;

import locale.ItemSelectListener;
import locale.LocaleHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Serves three unrelated callbacks, and each constructor fills the fields in a different layout.
 * accept and invoke expect the first layout. onLanguageSelected expects the second. Calling a
 * method that does not match how the instance was built ends in a ClassCastException.
 */
public final class l_2 implements ListenerSet.Event, Consumer, ItemSelectListener {
    public final Object w;
    public final Object s;
    public final Object t;
    public final Object u;
    public final boolean v;

    public l_2(Object firstArg,
               LoadEventInfo secondArg,
               MediaLoadData thirdArg,
               IOException fourthArg,
               boolean fifthArg) {
        this.w = firstArg;
        this.s = secondArg;
        this.t = thirdArg;
        this.u = fourthArg;
        this.v = fifthArg;
    }

    @Override
    public void accept(Object obj) {
        MediaSourceEventListener.EventDispatcher.notifyLoadError((MediaSourceEventListener.EventDispatcher) this.w, (LoadEventInfo) this.s, (MediaLoadData) this.t, (IOException) this.u, this.v, (MediaSourceEventListener) obj);
    }

    @Override
    public void onLanguageSelected(int position) {
        ArrayList languages = (ArrayList) w;
        Context context = (Context) s;
        Activity activity = (androidx.fragment.app.FragmentActivity) t;
        TextView theLabel = (TextView) u;
        // position must be a valid index into the list, or get throws IndexOutOfBoundsException.
        String code = ((Language) languages.get(position)).getCode();
        // Picking the language that is already active does nothing at all.
        if (!code.equals(LocaleHelper.getLanguage(context))) {
            // The returned context is used for the toast below, so the message appears in the
            // newly chosen language.
            Context newContext = LocaleHelper.setLocale(context, code);
            if (v) {
                // Restart the activity without a transition animation
                Intent intent = activity.getIntent();
                intent.addFlags(65536);
                // The new activity starts from the activity's own intent, so it gets the same
                // extras as the current one.
                activity.finish();
                activity.startActivity(intent);
            } else {
                f_2.A(newContext, newContext.getString(R.string.restart_to_apply_language));
                Language language = (Language) languages.get(position);
                // Label text is flag, two spaces, then name; flag "F" and name "Deutsch" give "F
                // Deutsch".
                theLabel.setText(language.getFlag() + "  " + language.getName());
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.notifyLoadError((AnalyticsListener.EventTime) this.w, (LoadEventInfo) this.s, (MediaLoadData) this.t, (IOException) this.u, this.v, (AnalyticsListener) obj);
    }

    /**
     * Parameter order differs from field order: activity goes to t and label goes to u, which
     * matches the casts in onLanguageSelected.
     */
    public l_2(ArrayList languages, Context context, boolean restartActivity, androidx.fragment.app.FragmentActivity activity, TextView label) {
        this.w = languages;
        this.s = context;
        this.v = restartActivity;
        this.t = activity;
        this.u = label;
    }
}
