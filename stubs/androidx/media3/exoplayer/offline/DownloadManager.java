package androidx.media3.exoplayer.offline;
import java.util.concurrent.CopyOnWriteArrayList;
// Plain stand-in for media3 DownloadManager: keeps its listeners, downloads nothing.
public class DownloadManager {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public interface Listener {}
    public void addListener(Listener l) { listeners.add(l); }
}
