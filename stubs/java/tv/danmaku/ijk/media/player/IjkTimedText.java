// Stand-in for ijkplayer (not served): a subtitle event; this stand-in plays nothing, so none are made.
package tv.danmaku.ijk.media.player;

/**
 * Holds nothing, unlike ijkplayer's, which carries the subtitle's text and bounds.
 */
public final class IjkTimedText {
}
