package com.branelix.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's in-memory records. Fields are named as the JSON keys the app reads
 * (docs/API.md §4), so Gson writes most records as they are; fields marked {@link Internal}
 * are the server's own bookkeeping and are never written into a response.
 */
final class Records {

    private Records() {
    }

    /** Server-side field: read from the data file, never written to a response. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Internal {
    }

    /** A label/value pair of the car attribute and car type lists. */
    static final class Attr {
        String label;
        String value;
    }

    static final class User {
        int userId;
        String mobile;
        String password;
        /** clientId → client secret of each device certified for this user */
        final Map<String, String> clientSecrets = new LinkedHashMap<>();
        Driver driver;
        String avatarUrl;
        Integer defaultVehicleId;
        final List<Integer> vehicleIds = new ArrayList<>();
        final List<BankCard> cards = new ArrayList<>();
        double balance;
        double withdrawable;
        double settlement;
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<FundsRecord> funds = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        String createTime;
    }

    static final class Token {
        String accessToken;
        String refreshToken;
        String clientId;
        int userId;
    }

    static final class Driver {
        Integer auditState;
        String name;
        String idCardNumber;
        int sex;
        String birthday;
        String address;
        String permissionDrive;
        String issuingAuthority;
        String starValidPeriod;
        String endValidPeriod;
        String idCardImg;
        String driverLicImg;
        String phone;
        int udId;
        int userId;
        String createTime;
        String updateTime;
    }

    static final class Vehicle {
        Integer vehicleId;
        String plateNumber;
        /** value of the car type list; written as its label */
        String vehicleType;
        Double permittedWeight;
        Double tonnage;
        Double length;
        Integer status;
        String vin;
        String vehicleOwner;
        /** values of the colour and energy lists; written as their labels */
        String plateColor;
        String energyType;
        String useNature;
        String issuingAuthority;
        String registerDate;
        String issueDate;
        String rtcNomber;
        String vehicleLicFrontImg;
        String vehicleLicBackImg;
        String createTime;
        String updateTime;
        /** drivers who added or bound this vehicle */
        @Internal
        Set<Integer> userIds = new LinkedHashSet<>();
    }

    /** A shipper's order in the hall (GrabDetail). */
    static final class Order {
        String orderCode;
        int goodsOwnerId;
        String starProvince;
        String starProvinceStr;
        String starCity;
        String starCityStr;
        String starArea;
        String starAreaStr;
        String starAddress;
        String starContactName;
        String starContactPhone;
        String endProvince;
        String endProvinceStr;
        String endCity;
        String endCityStr;
        String endArea;
        String endAreaStr;
        String endAddress;
        String endContactName;
        String endContactPhone;
        String latStart;
        String lonStart;
        String latEnd;
        String lonEnd;
        Double allDistance;
        int measure;
        Double allGoodsWeight;
        Double allGoodsVolume;
        String goodsType;
        String goodsTypeStr;
        String goodsDescription;
        /** the vehicle type and length labels, joined (shown as text) */
        String vehicleType;
        String vehicleLength;
        String orderRemarks;
        int feeType;
        Double freight;
        Double univalent;
        Double totalAmount;
        Double remaintGoods;
        Double remainPercentage;
        int tranQuantity;
        int orderStatus;
        int qdFlag;
        String shippingTimeStart;
        String shippingTimeEnd;
        String createTime;
        String updateTime;
        /** the vehicle type labels the shipper accepts (empty: any) */
        @Internal
        List<String> vehicleTypes = new ArrayList<>();
        /** the vehicle length labels the shipper accepts (empty: any) */
        @Internal
        List<String> vehicleLengths = new ArrayList<>();
        /** data file: shipping window as days from the server's start, e.g. [1, 3] */
        @Internal
        List<Integer> shippingInDays;
    }

    /** A driver's waybill (WaybillDetail). */
    static final class Waybill {
        Integer tranId;
        String tranCode;
        String orderCode;
        Integer tranStatus;
        Integer tranType;
        Integer measure;
        Double weight;
        String volume;
        Double allDistance;
        Double totalTranAmount;
        Integer feeType;
        Double freight;
        Double univalent;
        Integer gdId;
        String starProvince;
        String starProvinceStr;
        String starCity;
        String starCityStr;
        String starArea;
        String starAreaStr;
        String starAddress;
        String starContactName;
        String starContactPhone;
        String endProvince;
        String endProvinceStr;
        String endCity;
        String endCityStr;
        String endArea;
        String endAreaStr;
        String endAddress;
        String endContactName;
        String endContactPhone;
        String latStart;
        String lonStart;
        String latEnd;
        String lonEnd;
        String starShippingTime;
        String endtShippingTime;
        String driverName;
        String driverPhone;
        String driverCode;
        String carNum;
        String vehicleCode;
        String vehicleType;
        String vehicleLength;
        String goodsType;
        String goodsTypeStr;
        String goodsDescription;
        String orderRemarks;
        Double actuaShippinglWeight;
        Double actualShippingVolume;
        String actuaShippinglImg;
        String actuaShippinglRemarks;
        String actualShippingTime;
        String receiptImg;
        String receiptRemarks;
        String receiptTime;
        Double actualUnloadWeight;
        Double actualUnloadVolume;
        String actualUnloadTime;
        String refuseReason;
        String rejectTime;
        String confirmTime;
        String createTime;
        String updateTime;
        @Internal
        int userId;
        /** the quantity taken from the order's remaining goods */
        @Internal
        double quantity;
        @Internal
        List<StatusRow> rows = new ArrayList<>();
    }

    /** One row of a waybill's status timeline (TranStatus). */
    static final class StatusRow {
        Integer sid;
        String tranCode;
        String orderCode;
        int status;
        String remark;
        String remarkFail;
        String imagePath;
        String createTime;
    }

    static final class BankCard {
        Integer bankCarkId;
        Integer udId;
        String bank;
        String cardNumber;
        String username;
        String bankIdCard;
        String bankPhone;
        String merId;
        String createTime;
    }

    /** A create-account request waiting for its SMS code (bank-card binding). */
    static final class PendingAccount {
        String merId;
        int userId;
        String bank;
        String cardNumber;
        String bankPhone;
        String code;
    }

    /** A withdraw application (WithdrawApplyInfo.Detail). */
    static final class Withdrawal {
        Integer tableId;
        Integer userId;
        String username;
        String account;
        String bankPhone;
        Integer fundsType;
        Integer fundsChannel;
        Double fundsAmount;
        Integer status;
        String code;
        String remark;
        String createTime;
        String dealTime;
    }

    /** A funds record (FinancialDetail). */
    static final class FundsRecord {
        Integer dfundsId;
        Integer userId;
        String objectId;
        Integer objectType;
        Integer fundsType;
        Double fundsAmount;
        Integer fundsChannel;
        String createTime;
    }

    /** A message to a user (MessageItem). */
    static final class Message {
        Integer messageId;
        Integer userId;
        String code;
        String messageTime;
        String title;
        String message;
        Boolean readFlag;
        int messageFrom;
        String readTime;
    }

    /** An uploaded file, served back at files/&lt;id&gt;&lt;ext&gt;. */
    static final class Upload {
        String name;
        String contentType;
        byte[] bytes;
    }
}
