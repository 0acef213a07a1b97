package zennobex.com.lmsc.common.bean;

/**
 * The slide the anchor shows; an empty image closes the slides.
 */
public class MsgPPT extends IMsgBean {
    /**
     * Null when the key is absent, which differs from the empty value that closes the slides.
     */
    public String images;
}
