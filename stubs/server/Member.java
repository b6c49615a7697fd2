package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** A member as the server keeps it (seed.json "members" use the same names), with the friend profile. */
final class Member {
    int id;
    String mobile = "";
    String nickname = "";
    String avatar = "";
    String selfie = "";
    int gender;
    int age;
    int provinceId;
    int cityId;
    int countyId;
    double longitude;
    double latitude;
    String createTime = "";
    String lastActiveTime = "";
    String imToken = "";
    String pushToken = "";
    String channelId = "";
    String wechatOpenId = "";
    String wechatUnionId = "";
    int myDistributorId;
    int distributorId;
    boolean isPublic;
    boolean isSubscribe;
    int rank;
    List<String> album = new ArrayList<>();
    // wallet: bean = balance, incomeBean = the part received from others (withdrawable)
    int bean;
    int incomeBean;
    double money;
    boolean isVip;
    String vipExpiredTime = "";
    // verification
    boolean isRealnameAuth;
    boolean isAvatarAuth;
    String avatarSimilarity = "";
    boolean isTechnician;
    int technicianType;
    int technicianVerifyState;
    String technicianVerifyTime = "";
    String technicianVerifyMessage = "";
    String healthCertificate = "";
    String qualificationCertificate = "";
    int storeId;
    // friend profile
    String category = "";
    String textIntroduction = "";
    JsonObject voiceIntroduction;
    JsonObject videoIntroduction;
    List<String> tag = new ArrayList<>();
    List<String> purpose = new ArrayList<>();
    String wechatNumber = "";
    String wechatPrice = "0";
    int verifyState;
    String verifyMessage = "";
    boolean isRecommend;
    boolean isJobSeeker;
    String jobSeekerTime = "";
    // what the member owns or keeps about others
    Map<Integer, Integer> gifts = new TreeMap<>();
    Map<Integer, Integer> bag = new TreeMap<>();
    Set<Integer> boughtWechat = new HashSet<>();
    Map<Integer, String[]> remarks = new HashMap<>();
    boolean newMemberCoupon;
    // favourite stores and store technicians, newest first
    List<Integer> favoriteStores = new ArrayList<>();
    List<Integer> favoriteTechnicians = new ArrayList<>();
}
