/*
 * Lets one object serve either as a load-error event or as a language-picker callback by keeping
 * five values in shared fields. The first constructor fills them for the load-error role, which
 * accept forwards to a media-source listener and invoke forwards to an analytics listener. The
 * second constructor fills them for the language role used by onLanguageSelected. Each method
 * casts the fields to the types of its own role, so it works only on an object built by the
 * matching constructor.
 */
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

import com.bumptech.glide.ToastHelper;
import com.garnorio.lionplus.data.model.Language;
import com.nova.plus.R;

import locale.ItemSelectListener;
import locale.LocaleHelper;

import java.io.IOException;
import java.util.ArrayList;

public final class LoadErrorOrLanguageCallback implements ListenerSet.Event, Consumer, ItemSelectListener {
    /**
     * In the load-error role these hold the dispatcher or event time, load info, media data and
     * exception. In the language role they hold the language list, context, activity and label.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Passed through as the load-error flag, or, in the language role, chooses between restarting
     * the activity and updating the label.
     */
    public final boolean flag;

    public LoadErrorOrLanguageCallback(Object firstArg,
               LoadEventInfo secondArg,
               MediaLoadData thirdArg,
               IOException fourthArg,
               boolean fifthArg) {
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.fourth = fourthArg;
        this.flag = fifthArg;
    }

    @Override
    public void accept(Object obj) {
        // The listener given by the caller is passed last, after the stored values.
        MediaSourceEventListener.EventDispatcher.notifyLoadError((MediaSourceEventListener.EventDispatcher) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (IOException) this.fourth, this.flag, (MediaSourceEventListener) obj);
    }

    @Override
    public void onLanguageSelected(int position) {
        ArrayList languages = (ArrayList) first;
        Context context = (Context) second;
        Activity activity = (androidx.fragment.app.FragmentActivity) third;
        TextView theLabel = (TextView) fourth;
        // position must be a valid index into the stored list.
        String code = ((Language) languages.get(position)).getCode();
        // Choosing the language already in use does nothing at all.
        if (!code.equals(LocaleHelper.getLanguage(context))) {
            // The context returned here is used for the toast, so its text is looked up under the
            // new locale.
            Context newContext = LocaleHelper.setLocale(context, code);
            if (flag) {
                // Restart the activity without a transition animation
                Intent intent = activity.getIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The activity is finished and then relaunched with its own intent.
                activity.finish();
                activity.startActivity(intent);
            } else {
                // Without a restart, the user is told to restart, and only the label changes now.
                ToastHelper.show(newContext, newContext.getString(R.string.restart_to_apply_language));
                Language language = (Language) languages.get(position);
                // The label shows the flag, two spaces, then the name.
                theLabel.setText(language.getFlag() + "  " + language.getName());
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Sends the same stored values to the analytics collector instead of a media-source
        // listener.
        DefaultAnalyticsCollector.notifyLoadError((AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (IOException) this.fourth, this.flag, (AnalyticsListener) obj);
    }

    /**
     * Parameter order differs from field order: activity goes to third and label goes to fourth, which
     * matches the casts in onLanguageSelected.
     */
    public LoadErrorOrLanguageCallback(ArrayList languages, Context context, boolean restartActivity, androidx.fragment.app.FragmentActivity activity, TextView label) {
        this.first = languages;
        this.second = context;
        this.flag = restartActivity;
        this.third = activity;
        this.fourth = label;
    }
}
