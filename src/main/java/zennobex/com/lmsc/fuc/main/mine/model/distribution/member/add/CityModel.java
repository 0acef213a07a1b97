/*
 * Models the region tree read from the address file. Each node has a label and its children, and
 * one node type serves every level, so a picker can walk the tree to any depth.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.add;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.fuc.main.mine.widget.pickerview.model.IPickerViewData;

/**
 * The regions in assets/address.json: provinces, each with its cities, each with its areas.
 */
public class CityModel {

    private List<ChildrenBean> city;

    public List<ChildrenBean> getCity() {
        return city;
    }

    public static class ChildrenBean implements IPickerViewData {
        private String label;
        private ArrayList<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public ArrayList<ChildrenBean> getChildren() {
            return children;
        }

        @Override
        public String getPickerViewText() {
            // The label doubles as the text a picker shows for this node.
            return label;
        }
    }
}
