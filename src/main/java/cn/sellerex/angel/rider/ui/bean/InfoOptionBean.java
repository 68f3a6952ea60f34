/*
 * Answer for the label screen. The screen flips each label's isSelected flag and sends the chosen
 * values back.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

/**
 * The user's one-sentence description and every label, each marked selected or not.
 */
public class InfoOptionBean {

    private String desc;
    private List<LabelsBean> labels;

    public String getDesc() {
        return desc;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public static class LabelsBean {

        private String name;
        /**
         * 标签编号, sent back as "label"
         */
        private int value;
        /**
         * 0 未选, 1 已选
         */
        private int isSelected;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public int getIsSelected() {
            return isSelected;
        }

        /**
         * The only setter, so selection is the one field the screen changes locally.
         */
        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
