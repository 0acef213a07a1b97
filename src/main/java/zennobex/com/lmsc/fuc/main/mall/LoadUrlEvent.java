/*
 * Empty bus event; MallFragment reacts by loading its Beautiful mall route.
 */
package zennobex.com.lmsc.fuc.main.mall;

public class LoadUrlEvent {
}
