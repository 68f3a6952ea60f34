/*
 * Holds the parsed summary of a finished delivery: the outer bean wraps one TipsBean with the
 * reward, the time and distance texts and the two addresses, plus a list of TasksBean entries for
 * further tasks. Only getters exist, so every field keeps its Java default (null, 0 or 0.0) unless
 * deserialization fills it in directly. A task's type decides which of its two pairs of texts
 * applies: urgency with goods type, or volume with weight.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

/**
 * Summary of a finished delivery, with tasks near its end point.
 */
public class TransmitSuccessBean {

    private TipsBean tips;

    public TipsBean getTips() {
        return tips;
    }

    public static class TipsBean {

        private double reward;
        /**
         * 用时, display text
         */
        private String spent;
        /**
         * 距离, display text
         */
        private String distance;
        private String startAddress;
        private String endAddress;
        /**
         * Stays null, not empty, when the data carries no task list, so check it before iterating.
         */
        private List<TasksBean> tasks;

        public double getReward() {
            return reward;
        }

        public String getSpent() {
            return spent;
        }

        public String getDistance() {
            return distance;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public static class TasksBean {

            private String startArea;
            private String endArea;
            /**
             * 10 shows urgency and goods type, other values volume and weight
             */
            private int type;
            /**
             * Read together with goosType when type is 10, and ignored otherwise.
             */
            private String urgency;
            private String goosType;
            /**
             * Together with weight, shown for any type other than 10. Both are kept as text, so
             * they can go straight to AppUtil.stringTrans, which trims trailing zeros, for example
             * "2.500" to "2.5".
             */
            private String cubage;
            private String weight;
            /**
             * Each task has its own reward, separate from the reward of the finished delivery in
             * TipsBean.
             */
            private double reward;

            public String getStartArea() {
                return startArea;
            }

            public String getEndArea() {
                return endArea;
            }

            public int getType() {
                return type;
            }

            public String getUrgency() {
                return urgency;
            }

            public String getGoosType() {
                return goosType;
            }

            public String getCubage() {
                return cubage;
            }

            public String getWeight() {
                return weight;
            }

            public double getReward() {
                return reward;
            }
        }
    }
}
