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

    public void setTips(TipsBean tips) {
        this.tips = tips;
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
        private List<TasksBean> tasks;

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }

        public String getSpent() {
            return spent;
        }

        public void setSpent(String spent) {
            this.spent = spent;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        public static class TasksBean {

            private String startArea;
            private String endArea;
            /**
             * 10 shows urgency and goods type, other values volume and weight
             */
            private int type;
            private String urgency;
            private String goosType;
            private String cubage;
            private String weight;
            private double reward;

            public String getStartArea() {
                return startArea;
            }

            public void setStartArea(String startArea) {
                this.startArea = startArea;
            }

            public String getEndArea() {
                return endArea;
            }

            public void setEndArea(String endArea) {
                this.endArea = endArea;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrgency() {
                return urgency;
            }

            public void setUrgency(String urgency) {
                this.urgency = urgency;
            }

            public String getGoosType() {
                return goosType;
            }

            public void setGoosType(String goosType) {
                this.goosType = goosType;
            }

            public String getCubage() {
                return cubage;
            }

            public void setCubage(String cubage) {
                this.cubage = cubage;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public double getReward() {
                return reward;
            }

            public void setReward(double reward) {
                this.reward = reward;
            }
        }
    }
}
