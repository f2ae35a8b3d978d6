// Stand-in for ijkplayer's IjkLibLoader (not served): the type of IjkMediaPlayer.loadLibrariesOnce's argument.
package tv.danmaku.ijk.media.player;

/**
 * Empty in this stub; ijkplayer's interface declares loadLibrary(String).
 */
public interface IjkLibLoader {
}
