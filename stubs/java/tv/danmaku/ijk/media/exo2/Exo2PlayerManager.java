// Stand-in for GSYVideoPlayer's exo2 engine (tv.danmaku.ijk.media.exo2): only named as a class.
package tv.danmaku.ijk.media.exo2;

/**
 * The exo engine, passed to PlayerFactory.setPlayManager.
 */
public class Exo2PlayerManager {
}
