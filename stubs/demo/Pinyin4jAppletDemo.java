package demo;

/**
 * Stand-in for pinyin4j's demo applet (absent from the served pinyin4j jar): only the type that
 * Pinyin4jAppletDemo$2 and $3 keep a reference to.
 */
public class Pinyin4jAppletDemo {
}
