package androidx.media3.ui;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.media3.exoplayer.ExoPlayer;
// Plain stand-in for media3 PlayerView: holds the player; a D-pad key first shows the hidden controller,
// a media key toggles play/pause.
public class PlayerView extends FrameLayout {
    public ExoPlayer player;
    public boolean controllerShown;
    public ControllerVisibilityListener visibilityListener;
    public interface ControllerVisibilityListener { void onVisibilityChanged(int visibility); }
    public PlayerView(Context context) { super(context); }
    public PlayerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setPlayer(ExoPlayer p) { player = p; }
    public void setControllerVisibilityListener(ControllerVisibilityListener l) { visibilityListener = l; }
    /**
     * Stays shown until hideController; media3 hides the controller again after a timeout.
     */
    public void showController() { setController(true); }
    public void hideController() { setController(false); }
    private void setController(boolean shown) {
        controllerShown = shown;
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(shown ? View.VISIBLE : View.GONE);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        boolean media = code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || code == KeyEvent.KEYCODE_MEDIA_PLAY || code == KeyEvent.KEYCODE_MEDIA_PAUSE;
        boolean dpad = code >= KeyEvent.KEYCODE_DPAD_UP && code <= KeyEvent.KEYCODE_DPAD_CENTER;
        if (player != null && dpad && !controllerShown) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) showController();
            return true;
        }
        // Only the three play/pause keys act here; media3 also handles keys such as fast-forward
        // and next.
        if (player == null || !media) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (code == KeyEvent.KEYCODE_MEDIA_PAUSE || (code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && player.playing)) player.pause();
            else player.play();
            showController();
        }
        return true;
    }
}
