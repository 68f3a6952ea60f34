/*
 * Stands in for: the rider app's backend (its data). The real server cannot be had, so this
 * program keeps the same kinds of records in memory. These classes are filled from seed.json by
 * Gson (the JSON keys are the field names below) and changed by the handlers. Fields are public so
 * tests can read and adjust the state directly. Money is in fen (1/100 yuan), weights in kg.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Model {

    /**
     * A user: a rider (rider == true) or a customer who publishes orders and chats.
     */
    public static class Account {
        public long id;
        public String tel;
        public String password;
        /** null until a pay password is set */
        public String payPassword;
        /** null: signed out or expired */
        public String token;
        public String cityCode;
        public boolean rider = true;

        public String nickName;
        public String realName;
        public String idNo;
        /** 0 女, 1 男 */
        public int sex = 1;
        public String headPortrait;
        public String birthday;
        public String industry;
        public String job;
        public String desc;
        public List<Integer> labels = new ArrayList<>();
        public int sound = 1;
        public int shake = 1;
        public int views;
        public int trustPoint = 80;

        /** 0 未认证, 1 已认证, 2 审核中 */
        public int identityStatus;
        public String identityTime;
        public String idCardPic;
        public String facePic;
        /** 芝麻认证: set by identity/auth.json, passed when its page has been opened */
        public String sesameName;
        public String sesameIdNo;
        public boolean sesameDone;

        /** 0 收工, 1 开工 */
        public int angelStatus;
        public int currentVehicleId;
        public double lat;
        public double lng;
        public String address;
        public List<double[]> track = new ArrayList<>();

        public long balance;
        public long deposit;
        /** deposit asked back and not yet returned */
        public long depositReturning;
        public List<Card> cards = new ArrayList<>();
        public List<Bill> bills = new ArrayList<>();

        public String drivingFront;
        public String drivingInside;

        public List<Photo> photos = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
        /** chat users this user refuses messages from */
        public Set<Long> blocked = new LinkedHashSet<>();
    }

    public static class Vehicle {
        public int id;
        public long ownerId;
        /** 10 小汽车, 20 摩托, 30 货车, 40 冷链车, 50 面包车 */
        public int type;
        public String brand;
        public String model;
        /** 10..50 = 1..5 吨 (types 30/40/50) */
        public int carryingWeight;
        public String ownerName;
        public String ownerTel;
        /** 10/20 审核中, 30 通过, 40 未通过 */
        public int auditStatus = 10;
        public String auditFailReason;
        public boolean deleted;
        public String biPic;
        public String runningFront;
        public String runningInside;
        public String transportPic;
        public String transportYearcheckPic;
        public String qualificationPic;
        public String refrigeratorPic;
        public String temperatureControllerPic;
    }

    /**
     * An order riders can take. type 10 驿站单 (identified by packageId), 20 专送单, 30 店购单.
     * "start" is where it is picked up, "end" where it goes.
     */
    public static class Order {
        public String orderNo;
        public String packageId;
        public int type;
        /** the customer who published it (type 20) */
        public long userId;
        public String startName;
        public String startTel;
        public String startProvince;
        public String startCity;
        public String startCounty;
        public String startAddress;
        public double startLat;
        public double startLng;
        public String endName;
        public String endTel;
        public String endProvince;
        public String endCity;
        public String endCounty;
        public String endAddress;
        public double endLat;
        public double endLng;
        public int goodsType;
        public int goodsCubage;
        public double weight;
        public int count = 1;
        public int urgencyLevel;
        public String orderTime;
        public String demandTime;
        public String adviceTime;
        public String bookTime;
        public boolean book;
        public String remark;
        public String shopLogo;
        public List<String> pics = new ArrayList<>();
        public long reward;
        /** deposit a rider must hold to take it */
        public long depositRequired;
        /** false: the customer has not paid yet, so it cannot be picked up */
        public boolean paid = true;
        /** false once a task holds it or it is finished */
        public boolean open = true;
    }

    /**
     * A rider's task made by taking an order. status 10 等待取件, 20 传送中, 30 已送达, 40 已取消,
     * 70 已拒收.
     */
    public static class Task {
        public String id;
        public String orderNo;
        public long riderId;
        public int status = 10;
        public String acceptTime;
        public double acceptLat;
        public double acceptLng;
        /** 取货号 shown to the rider */
        public String acceptCode;
        /** 打包条形码 (type 10) */
        public String packageCode;
        public List<String> pickPics = new ArrayList<>();
        /** 签收码 sent to the receiver when the goods are picked up */
        public String signCode;
        public String finishTime;
        public int cancelReason;
        public String cancelTime;
        public int deniedReason;
        public String deniedRemark;
        public List<String> deniedPics = new ArrayList<>();
        public String deniedTime;
        public boolean applyDelay;
        public int delay;
        public boolean deleted;
    }

    /**
     * recordType 10 寄件支付, 20 余额提现, 30 余额充值, 40 传送收益, 50 赔付, 60 保证金充值,
     * 70 保证金退回, 80 专送支付, 90 店购支付, 100 退款.
     */
    public static class Bill {
        public String id;
        public String recordNo;
        public String orderNo;
        public int type;
        public String typeDsc;
        public String detail;
        public long fee;
        /** balance (or deposit) after this record */
        public long after;
        public String date;
        public String status;
    }

    public static class Card {
        public String bank;
        public String bankName;
        public String cardNo;
        public boolean dflt;
    }

    public static class Photo {
        public int id;
        public String url;
        public String dsc;
    }

    public static class Comment {
        public String userName;
        public String userTel;
        public String userHead;
        public int star;
        public String content;
        public String time;
        public List<String> norms = new ArrayList<>();
    }

    /**
     * A system message. type 10 通知, 20 快递; format 30 carries a JSON parameter with a "model".
     */
    public static class News {
        public String id;
        public long userId;
        public int type;
        public int format;
        public String title;
        public String summary;
        public String pic;
        public String parameter;
        public String date;
        public boolean read;
        public boolean deleted;
    }

    public static class ChatMessage {
        public String mid;
        public long from;
        public long to;
        public String text;
        public String date;
        /** the receiver sent a read receipt */
        public boolean read;
    }

    /** A deposit recharge started by recharge/order_no.json. */
    public static class Payment {
        public String orderNo;
        public long userId;
        public long fee;
        public String channel;
        public boolean paid;
        public String time;
    }

    public static class Label {
        public int value;
        public String name;
    }

    public static class Bank {
        public String bankName;
        public String abbr;
    }

    public static class Complaint {
        public long userId;
        public long comUserId;
        public int type;
        public String dsc;
    }

    public static class Feedback {
        public long userId;
        public String content;
    }
}
