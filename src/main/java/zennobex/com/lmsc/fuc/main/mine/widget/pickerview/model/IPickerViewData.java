package zennobex.com.lmsc.fuc.main.mine.widget.pickerview.model;

/**
 * Items shown in a picker supply their own label text through this method.
 */
public interface IPickerViewData {

    /**
     * 获取PickerView需要显示的数据.
     *
     * @return the text
     */
    String getPickerViewText();
}
