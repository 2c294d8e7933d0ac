/*
 * Callbacks from MusicPlayer, each given the list position of the track involved.
 */
package zct.hsgd.component.audio;

public interface IPlayerEventListener {

    void onPlayerStart(int position);

    void onPlayerPause(int position);

    void onCompletion(int position);
}
