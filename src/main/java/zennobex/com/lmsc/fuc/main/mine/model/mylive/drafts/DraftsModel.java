/*
 * Carries no state, and DraftsAdapter draws each row without reading it.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.drafts;

public class DraftsModel {

}
