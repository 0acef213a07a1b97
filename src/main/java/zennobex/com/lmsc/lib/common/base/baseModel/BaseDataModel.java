package zennobex.com.lmsc.lib.common.base.baseModel;

/**
 * A reply whose data part nobody reads as a typed bean.
 */
public class BaseDataModel extends BaseModel {

    /**
     * Untyped: callers cast it to whatever they expect.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
