/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, where every method is a POST
 * whose response is wrapped in BasisBean and ResultBean and delivered as an RxJava Observable.
 * Scalar arguments go into the URL query string through @Query, even though the verb is POST.
 * Methods marked @FormUrlEncoded put their @FieldMap entries in a form body instead, the @QueryMap
 * methods spread map entries into the query string, and uploadFile sends one multipart part.
 * Several methods share a path and differ only in their parameters or their declared result type,
 * so the server's JSON must fit whichever type the caller picked.
 */
package com.daltanor.appointment.net;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AdditionalFeeBean;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.AggregatedDataBean;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.BagGiftBean;
import com.daltanor.appointment.model.BannerListBean;
import com.daltanor.appointment.model.CategoryBean;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.CommentNumberBean;
import com.daltanor.appointment.model.CompanyInfoBean;
import com.daltanor.appointment.model.CompareFaceBean;
import com.daltanor.appointment.model.ConfigBean;
import com.daltanor.appointment.model.CouponDetailBean;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.model.DistanceTaxiBean;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.GroupChatBean;
import com.daltanor.appointment.model.GroupListBean;
import com.daltanor.appointment.model.GroupMemberBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.model.MemberAccountBean;
import com.daltanor.appointment.model.MemberBean;
import com.daltanor.appointment.model.MemberCoinListBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.model.MemberListBean;
import com.daltanor.appointment.model.OrderDetailBean;
import com.daltanor.appointment.model.OrderListBean;
import com.daltanor.appointment.model.PayWxBean;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.ProductListBean;
import com.daltanor.appointment.model.QrCodeBean;
import com.daltanor.appointment.model.QuestionBean;
import com.daltanor.appointment.model.QuickReplyListBean;
import com.daltanor.appointment.model.ServiceBean;
import com.daltanor.appointment.model.SignInfoBean;
import com.daltanor.appointment.model.SingleChatBean;
import com.daltanor.appointment.model.StoreAggregatedDataBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.model.StoreMemberListBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.model.StoreTelephoneBean;
import com.daltanor.appointment.model.TaskCenterBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.model.TechnicianBookTimeBean;
import com.daltanor.appointment.model.TechnicianMapBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.model.VipListBean;
import com.daltanor.appointment.model.VipRightBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeApi {
    /**
     * 首页Banner
     */
    @POST("/basis/getBannerList")
    Observable<BasisBean<ResultBean<List<BannerListBean>>>> getBannerList(@Query("type") int type,@Query("storeId") int storeId);

    /**
     * 技术推荐技师列表
     */
    @POST("/technician/getTechniqueRecommendTechnicianList")
    Observable<BasisBean<ResultBean<List<StoreTechnicianListBean>>>> getTechniqueRecommendTechnicianList(@Query("cityId") String cityId, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 今日推荐
     */
    @POST("/technician/getTodayRecommendTechnicianList")
    Observable<BasisBean<ResultBean<List<StoreTechnicianListBean>>>> getTodayRecommendTechnicianList(@Query("cityId") String cityId, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("page") int page);

    /**
     * 地图技师列表
     */
    @POST("/store/getAllStoreTechnicianList")
    Observable<BasisBean<ResultBean<List<TechnicianMapBean>>>> getAllStoreTechnicianList(@Query("cityId") String cityId);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/basis/uploadFile")
    Observable<BasisBean<ResultBean<UploadFileBean>>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 获取个人信息
     */
    @POST("/member/getMemberById")
    Observable<BasisBean<ResultBean<MemberInfoBean>>> getMemberById(@Query("id") String id);

    /**
     * 获取地址坐标
     */
    @POST("/area/convertLocationFromTencent")
    Observable<BasisBean<ResultBean<LocationTencentBean>>> convertLocation(@Query("longitude") String longitude,@Query("latitude") String latitude);

    /**
     * 获取全部有效地区
     */
    @POST("/area/getAllZone")
    Observable<BasisBean<ResultBean<List<AllZoneBean>>>> getAllZone();

    /**
     * 修改语音介绍
     */
    @POST("/member/updateVoiceIntroduction")
    Observable<BasisBean<ResultBean<Boolean>>> updateVoiceIntroduction(@Query("voiceIntroduction") String voiceIntroduction);

    /**
     * 修改视频介绍
     */
    @POST("/member/updateVideoIntroduction")
    Observable<BasisBean<ResultBean<Boolean>>> updateVideoIntroduction(@Query("videoIntroduction") String videoIntroduction);

    /**
     * 修改文字介绍
     */
    @POST("/member/updateTextIntroduction")
    Observable<BasisBean<ResultBean<Boolean>>> updateTextIntroduction(@Query("textIntroduction") String textIntroduction);

    /**
     * 编辑个人信息
     */
    @FormUrlEncoded
    @POST("/member/perfect")
    Observable<BasisBean<ResultBean<Boolean>>> updateInfo(@FieldMap HashMap<String, Object> map);

    /**
     * 完善会员信息
     */
    @FormUrlEncoded
    @POST("/member/perfectMemberInfo")
    Observable<BasisBean<ResultBean<Boolean>>> perfectMemberInfo(@FieldMap HashMap<String, Object> map);

    /**
     * 修改相册
     */
    @POST("/member/updateMemberAlbum")
    Observable<BasisBean<ResultBean<Boolean>>> updateAlbum(@Query("album") String album);

    /**
     * 会员签到
     */
    @POST("/member/memberSign")
    Observable<BasisBean<ResultBean<Boolean>>> memberSign();

    /**
     * 观看广告，获取金币
     */
    @POST("/member/getBeanByViewAds")
    Observable<BasisBean<ResultBean<Boolean>>> getBeanByViewAds();

    /**
     * 获取金币
     */
    @POST("/member/getMemberBeanInfo")
    Observable<BasisBean<ResultBean<CoinInfoBean>>> getMemberCoin();

    /**
     * 金币明细
     */
    @POST("/member/getMemberBeanList")
    Observable<BasisBean<ResultBean<List<MemberCoinListBean>>>> getMemberBeanList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取任务中心列表
     */
    @POST("/member/getTaskCenterList")
    Observable<BasisBean<ResultBean<List<TaskCenterBean>>>> getTaskCenterList();

    /**
     * 获取会员礼物列表
     */
    @POST("/member/getMemberGift")
    Observable<BasisBean<ResultBean<List<GiftListBean>>>> getMemberGifts(@Query("memberId") String memberId);

    /**
     * 获取签到信息
     */
    @POST("/member/getMemberSignInfo")
    Observable<BasisBean<ResultBean<SignInfoBean>>> getMemberSignInfo();

    /**
     * 获取会员问题列表
     */
    @POST("/basis/getMemberQuestion")
    Observable<BasisBean<ResultBean<List<QuestionBean>>>> getQuestion();

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/basis/sendCheckCode")
    Observable<BasisBean<ResultBean<Boolean>>> sendCheckCode(@FieldMap HashMap<String, String> map);

    /**
     * 验证码登录
     */
    @POST("/member/login")
    Observable<BasisBean<ResultBean<MemberBean>>> loginMobile(@Query("mobile") String mobile, @Query("checkCode") String checkCode,
                                                              @Query("wechatOpenId") String wechatOpenId,@Query("pushToken") String pushToken,@Query("channelId") String channelId,
                                                              @Query("distributorId") String distributorId,@Query("accessToken") String accessToken);

    /**
     * 微信登录
     */
    @POST("/member/loginByWechat")
    Observable<BasisBean<ResultBean<MemberBean>>> loginWechat(@Query("code") String code,@Query("pushToken") String pushToken);

    /**
     * 获取基础数据
     */
    @POST("/basis/config")
    Observable<BasisBean<ResultBean<ConfigBean>>> loadBasicConfig();

    /**
     * 手机绑定微信
     */
    @POST("/member/bindWechat")
    Observable<BasisBean<ResultBean<Boolean>>> bindWechat(@Query("code") String code,@Query("wechatOpenId") String wechatOpenId);

    /**
     * 设置分销员
     */
    @POST("/member/setDistributor")
    Observable<BasisBean<ResultBean<Boolean>>> setDistributor(@Query("invitationCode") String invitationCode);

    /**
     * 根据坐标获取附近门店邀请码
     */
    @POST("/store/getNearbyStoreInvitationCode")
    Observable<BasisBean<ResultBean<StoreBean>>> getNearbyStoreInvitationCode(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 根据分享码获取门店相关信息
     */
    @POST("/store/getStoreByInvitationCode")
    Observable<BasisBean<ResultBean<StoreConfigBean>>> getStoreByInvitationCode(@Query("invitationCode") String invitationCode);

    /**
     * 添加地址
     * @return
     */
    @POST("/member/addMemberAddress")
    Observable<BasisBean<ResultBean<Boolean>>> addAddress(@Query("name") String name,@Query("content") String content,@Query("number") String number,@Query("longitude") double longitude,@Query("latitude") double latitude,@Query("contactName") String contactName,@Query("contactNumber") String contactNumber,@Query("isDefault") boolean isDefault,@Query("gender") int gender);

    /**
     * 修改地址
     * @return
     */
    @POST("/member/editMemberAddress")
    Observable<BasisBean<ResultBean<Boolean>>> editAddress(@Query("id") int id,@Query("name") String name,@Query("content") String content,@Query("number") String number,@Query("longitude") double longitude,@Query("latitude") double latitude,@Query("contactName") String contactName,@Query("contactNumber") String contactNumber,@Query("isDefault") boolean isDefault,@Query("gender") int gender);

    /**
     * 删除地址
     * @return
     */
    @POST("/member/deleteMemberAddress")
    Observable<BasisBean<ResultBean<Boolean>>> deleteAddress(@Query("id") int id);

    /**
     * 设置默认地址
     * @return
     */
    @POST("/member/defaultMemberAddress")
    Observable<BasisBean<ResultBean<Boolean>>> defaultAddress(@Query("id") int id);

    /**
     * 获取会员地址列表
     * @return
     */
    @POST("/member/getMemberAddressList")
    Observable<BasisBean<ResultBean<List<AddressListBean>>>> getAddressList();

    /**
     * 获取会员地址列表
     * @return
     */
    @POST("/member/getMemberAddressList")
    Observable<BasisBean<ResultBean<List<AddressListBean>>>> getAddressList(@Query("storeTechnicianId") int storeTechnicianId);

    /**
     * 获取关联地址列表
     * @return
     */
    @POST("/member/getRelatedAddresList")
    Observable<BasisBean<ResultBean<List<LocationTencentBean>>>> getRelatedAddresList(@Query("city") String city, @Query("keyword") String keyword, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 获取附近地址列表
     * @return
     */
    @POST("/member/getNearbyAddresList")
    Observable<BasisBean<ResultBean<List<LocationTencentBean>>>> getNearbyAddresList(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 获取会员地址详情
     * @return
     */
    @POST("/member/getMemberAddressById")
    Observable<BasisBean<ResultBean<AddressListBean>>> getAddressInfo(@Query("id") int id);

    /**
     * 获取交友会员列表
     * @return
     */
    @FormUrlEncoded
    @POST("/member/getMakingFriendsMemberList")
    Observable<BasisBean<ResultBean<List<MakingFriendsBean>>>> getMakingFriendsMemberList(@FieldMap HashMap<String, Object> map);

    /**
     * 获取会员信息
     * @return
     */
    @POST("/member/getMemberInfo")
    Observable<BasisBean<ResultBean<MemberInfoFriendBean>>> getMemberInfo(@Query("id") String id);

    /**
     * 获取会员地址详情
     * @return
     */
    @POST("/member/getMemberAddressById")
    Observable<BasisBean<ResultBean<AddressListBean>>> getAddressInfo(@Query("id") int id,@Query("storeTechnicianId") int storeTechnicianId);

    /**
     * 门店客服列表
     * @return
     */
    @POST("/store/getStoreCustomServiceList")
    Observable<BasisBean<ResultBean<List<ServiceBean>>>> getStoreCustomServiceList(@Query("storeId") String storeId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取聚合数据
     * @return
     */
    @FormUrlEncoded
    @POST("/cloned/getAggregatedData")
    Observable<BasisBean<ResultBean<AggregatedDataBean>>> getAggregatedData(@FieldMap HashMap<String,String> map);

    /**
     * 获取门店详情
     * @return
     */
    @POST("/store/getStoreById")
    Observable<BasisBean<ResultBean<StoreConfigBean>>> getStoreById(@Query("id") String id);

    /**
     * 获取门店详情
     * @return
     */
    @POST("/store/getStoreById")
    Observable<BasisBean<ResultBean<StoreConfigBean>>> getStoreById(@Query("id") String id,@Query("longitude") String longitude,@Query("latitude") String latitude);

    /**
     * 获取门店详情
     * @return
     */
    @POST("/store/getStoreById")
    Observable<BasisBean<ResultBean<StoreConfigBean>>> getStoreById(@Query("id") String id, @Query("longitude") String longitude, @Query("latitude") String latitude,@Query("isRepeatRequest") boolean isRepeatRequest);

    /**
     * 获取群聊列表
     * @return
     */
    @POST("/im/getImGroupList")
    Observable<BasisBean<ResultBean<List<GroupListBean>>>> getImGroupList(@Query("cityId") String cityId,@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 获取门店公司信息
     * @return
     */
    @POST("/store/getStoreCompanyInfo")
    Observable<BasisBean<ResultBean<CompanyInfoBean>>> getStoreCompanyInfo(@Query("id") int id);

    /**
     * 获取开通城市
     * @return
     */
    @POST("/basis/getOpenCity")
    Observable<BasisBean<ResultBean<List<AllZoneBean>>>> getOpenCity(@Query("keywords") String keywords);

    /**
     * 修改用户名
     * @return
     */
    @POST("/member/uploadMemberNickname")
    Observable<BasisBean<ResultBean<Boolean>>> uploadMemberNickname(@Query("nickname") String nickname);

    /**
     * 获取交友配置
     * @return
     */
    @POST("/basis/getMemberMakingFriendsConfig")
    Observable<BasisBean<ResultBean<List<MakingFriendsConfigBean>>>> getMakingFriendsConfig(@Query("type") int type);

    /**
     * 获取交友配置（单个）
     * @return
     */
    @POST("/basis/getMemberMakingFriendsConfig")
    Observable<BasisBean<ResultBean<MakingFriendsConfigBean>>> getMakingFriendsConfigWechat(@Query("type") int type);

    /**
     * 判断是否是求职者
     * @return
     */
    @POST("/member/jobSeeker")
    Observable<BasisBean<ResultBean<Boolean>>> jobSeeker();
    /**
     * 求职者更新
     * @return
     */
    @POST("/member/jobSeekerRefresh")
    Observable<BasisBean<ResultBean<Boolean>>> jobSeekerRefresh();
    /**
     * 修改微信
     * @return
     */
    @POST("/member/updateWechatNumber")
    Observable<BasisBean<ResultBean<Boolean>>> updateWechatNumber(@Query("wechatNumber") String wechatNumber);

    /**
     * 修改标签
     * @return
     */
    @POST("/member/updateMemberTag")
    Observable<BasisBean<ResultBean<Boolean>>> updateMemberTag(@Query("tags") String tag);

    /**
     * 修改目的
     * @return
     */
    @POST("/member/updateMemberPurpose")
    Observable<BasisBean<ResultBean<Boolean>>> updateMemberPurpose(@Query("purpose") String purpose);

    /**
     * 获取门店聚合数据
     * @return
     */
    @POST("/store/getAggregatedData")
    Observable<BasisBean<ResultBean<StoreAggregatedDataBean>>> getStoreAggregatedData(@Query("cityId") String cityId, @Query("storeId") int storeId, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("isStore") boolean isStore);

    /**
     * 门店联系方式
     * @return
     */
    @POST("/store/getStoreTelephoneById")
    Observable<BasisBean<ResultBean<StoreTelephoneBean>>> getStoreTelephoneById(@Query("id") String storeId, @Query("memberId") String memberId);

    /**
     * 修改微信价格
     * @return
     */
    @POST("/member/updateWechatPrice")
    Observable<BasisBean<ResultBean<Boolean>>> updateWechatPrice(@Query("wechatPrice") String wechatPrice);

    /**
     * 发起求购
     * @return
     */
    @POST("/member/createMemberBuy")
    Observable<BasisBean<ResultBean<Boolean>>> buyTechnicianWechat(@Query("buyType") int buyType, @Query("relatedId") String technicianId);

    /**
     * 获取会员微信
     * @return
     */
    @POST("/member/getMemberWechatNumber")
    Observable<BasisBean<ResultBean<Boolean>>> getMemberWechatNumber(@Query("memberId") int memberId);

    /**
     * 请求微信
     * @return
     */
    @POST("/member/askWechat")
    Observable<BasisBean<ResultBean<Boolean>>> askWechat(@Query("toMemberId") String toMemberId);

    /**
     * 获取礼物列表
     * @return
     */
    @POST("/gift/getGiftList")
    Observable<BasisBean<ResultBean<List<GiftListBean>>>> getGiftList();

    /**
     * 赠送礼物（群聊和单聊）
     * @return
     */
    @POST("/gift/present")
    Observable<BasisBean<ResultBean<Boolean>>> presentGift(@Query("toMemberId") int toMemberId, @Query("giftId") int giftId, @Query("sceneType") int sceneType,@Query("imGroupId") String imGroupId);

    /**
     * 赠送礼物
     * @return
     */
    @POST("/gift/present")
    Observable<BasisBean<ResultBean<Boolean>>> presentGiftFriends(@Query("toMemberId") int toMemberId, @Query("giftId") int giftId,@Query("isFromBag") boolean isFromBag);

    /**
     * 礼物赠送技师
     * @return
     */
    @POST("/gift/presentToStoreTechnician")
    Observable<BasisBean<ResultBean<Boolean>>> presentGift(@Query("storeTechnicianId") int storeTechnicianId, @Query("giftId") int giftId,@Query("isFromBag") boolean isFromBag);

    /**
     * 申请提现
     * @return
     */
    @POST("/member/applyMemberBeanWithdraw")
    Observable<BasisBean<ResultBean<Boolean>>> applyTakeout(@Query("money") String money, @Query("realName") String realName, @Query("withdrawType") int withdrawType);

    /**
     * 设置提现微信
     * @return
     */
    @POST("/member/setWithdrawWechat")
    Observable<BasisBean<ResultBean<Boolean>>> setTakeoutWechat(@Query("code") String code);

    /**
     * 删除提现微信
     * @return
     */
    @POST("/member/deleteWithdrawWechat")
    Observable<BasisBean<ResultBean<Boolean>>> deleteTakeoutWechat(@Query("id") String id);

    /**
     * 获取门店列表
     * @return
     */
    @POST("/store/getStoreList")
    Observable<BasisBean<ResultBean<List<StoreBean>>>> getStoreList(@Query("cityId") String cityId, @Query("longitude") String longitude, @Query("latitude") String latitude,@Query("keywords") String keywords, @Query("isStore") boolean isStore,@Query("isVisit") boolean isVisit, @Query("orderType") int orderType, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取上门门店列表
     * @return
     */
    @POST("/store/getVisitStoreList")
    Observable<BasisBean<ResultBean<List<StoreBean>>>> getVisitStoreList(@Query("cityId") String cityId, @Query("longitude") String longitude, @Query("latitude") String latitude,@Query("keywords") String keywords, @Query("isStore") boolean isStore,@Query("isVisit") boolean isVisit, @Query("orderType") int orderType, @Query("page") int page, @Query("pageSize") int pageSize);
    /**
     * 获取技师列表
     * @return
     */
    @POST("/technician/getTechnicianList")
    Observable<BasisBean<ResultBean<List<TechnicianBean>>>> getTechnicianList(@Query("cityId") String cityId, @Query("longitude") String longitude, @Query("latitude") String latitude,@Query("keywords") String keywords, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 技师信息列表
     * @return
     */
    @FormUrlEncoded
    @POST("/store/getStoreTechnicianList")
    Observable<BasisBean<ResultBean<List<TechnicianBean>>>> getStoreTechnicianList(@FieldMap HashMap<String, String> map);

    /**
     * 获取商品分类
     * @return
     */
    @POST("/product/getProductCategory")
    Observable<BasisBean<ResultBean<List<CategoryBean>>>> getProductCategory();

    /**
     * 获取门店服务
     * @return
     */
    @POST("/product/getStoreProductList")
    Observable<BasisBean<ResultBean<List<StoreProductListBean>>>> getStoreProductList(@Query("cityId") String cityId,@Query("storeId") String storeId,@Query("productCategory") int productCategory, @Query("orderType") int orderType, @Query("page") int page, @Query("pageSize") int pageSize, @Query("productTypes") String productTypes);

    /**
     * 获取门店服务
     * @return
     */
    @POST("/store/getStoreProductList")
    Observable<BasisBean<ResultBean<List<ProductListBean>>>> getStoreProductList(@Query("storeId") String storeId, @Query("productType") int productType, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取门店详情页服务
     * @return
     */
    @POST("/store/getStoreProductList")
    Observable<BasisBean<ResultBean<List<StoreProductListBean>>>> getStoreDetailProductList(@Query("cityId") String cityId, @Query("storeId") String storeId, @Query("productCategory") int productCategory, @Query("orderType") int orderType, @Query("page") int page, @Query("pageSize") int pageSize, @Query("productTypes") String productTypes);

    /**
     * 获取门店服务
     * @return
     */
    @POST("/product/getStoreProductList")
    Observable<BasisBean<ResultBean<List<StoreProductListBean>>>> getStoreIdsProductList(@Query("cityId") String cityId, @Query("storeIds") String storeIds, @Query("productCategory") int productCategory, @Query("orderType") int orderType, @Query("page") int page, @Query("pageSize") int pageSize, @Query("productTypes") String productTypes);

    /**
     * 获取门店服务
     * @return
     */
    @POST("/product/getStoreProductList")
    Observable<BasisBean<ResultBean<List<StoreProductListBean>>>> getStoreIdsProductList(@QueryMap HashMap<String, String> map);

    /**
     * 获取门店服务详情
     * @return
     */
    @POST("/store/getStoreProductById")
    Observable<BasisBean<ResultBean<ProductDetailBean>>> getStoreProductDetail(@Query("id") int id);

    /**
     * 获取技师详情
     * @return
     */
    @POST("/technician/getStoreTechnicianById")
    Observable<BasisBean<ResultBean<TechnicianBean>>> getTechnicianDetail(@Query("id") int id);

    /**
     * 获取技师详情
     * @return
     */
    @POST("/technician/getStoreTechnicianById")
    Observable<BasisBean<ResultBean<TechnicianBean>>> getTechnicianDetail(@Query("id") int id, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 获取技师详情
     * @return
     */
    @POST("/technician/getTechnicianById")
    Observable<BasisBean<ResultBean<MemberInfoBean>>> getTechnicianInfo(@Query("id") String id);

    /**
     * 根据服务获取技师列表
     * @return
     */
    @POST("/store/getStoreTechnicianListByProduct")
    Observable<BasisBean<ResultBean<List<TechnicianBean>>>> getStoreTechnicianListByProduct(@Query("storeId") String storeId,@Query("storeProductId") int storeProductId, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取技师服务详情
     * @return
     */
    @POST("/technician/getStoreTechnicianProductById")
    Observable<BasisBean<ResultBean<ProductDetailBean>>> getTechnicianProductDetail(@Query("id") int id);

    /**
     * 获取技师服务列表
     * @return
     */
    @POST("/technician/getStoreTechnicianProductList")
    Observable<BasisBean<ResultBean<List<ProductDetailBean>>>> getStoreTechnicianProductList(@Query("storeTechnicianId") int storeTechnicianId, @Query("productTypes") String productTypes, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取技师可预约时间
     * @return
     */
    @POST("/technician/getBookTimeByStoreTechnicianId")
    Observable<BasisBean<ResultBean<List<TechnicianBookTimeBean>>>> getBookTimeByStoreTechnicianId(@Query("storeId") int storeId, @Query("storeTechnicianId") int storeTechnicianId);

    /**
     * 获取金币商品列表
     * @return
     */
    @POST("/basis/getBeanProductList")
    Observable<BasisBean<ResultBean<List<CoinListBean>>>> getMemberCoinList();

    /**
     * 创建金币订单
     * @return
     */
    @FormUrlEncoded
    @POST("/order/buyBean")
    Observable<BasisBean<ResultBean<Boolean>>> createBeanOrder(@FieldMap HashMap<String, String> map);

    /**
     * 获取支付单号
     * @return
     */
    @POST("/pay/getPayId")
    Observable<BasisBean<ResultBean<Boolean>>> getPayId(@Query("orderId") String orderId, @Query("orderType") int orderType, @Query("payAmount") String payAmount);

    /**
     * 获取微信支付参数
     * @param payId
     * @return
     */
    @POST("/wechat/payRequestByApp")
    Observable<BasisBean<ResultBean<PayWxBean>>> payWx(@Query("payId") String payId);

    /**
     * 获取支付宝支付参数
     * @param payId
     * @return
     */
    @POST("/alipay/PayRequestByApp")
    Observable<BasisBean<ResultBean<String>>> payAli(@Query("payId") String payId);

    /**
     * 设置附加费用
     * @return
     */
    @POST("/member/setAdditionalFee")
    Observable<BasisBean<ResultBean<AdditionalFeeBean>>> setAdditionalFee(@Query("orderId") int orderId, @Query("additionalFee") String additionalFee);

    /**
     * 获取距离和车费
     * @return
     */
    @POST("/basis/getDistanceAndTaxiFee")
    Observable<BasisBean<ResultBean<DistanceTaxiBean>>> getDistanceAndTaxiFee(@Query("storeId") int storeId, @Query("storeTechnicianId") int storeTechnicianId, @Query("memberAddressId") int memberAddressId, @Query("serviceTime") String serviceTime);

    /**
     * 添加订单
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/member/createOrder")
    Observable<BasisBean<ResultBean<Boolean>>> createOrder(@FieldMap HashMap<String, String> map);

    /**
     * 添加代金券订单
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/member/createOrder")
    Observable<BasisBean<ResultBean<Boolean>>> createCouponOrder(@FieldMap HashMap<String, String> map);

    /**
     * 获取订单备注
     * @param serviceMode
     * @return
     */
    @POST("/order/getOrderNotice")
    Observable<BasisBean<ResultBean<String>>> getOrderNotice(@Query("serviceMode") int serviceMode);

    /**
     * 获取订单列表
     * @param orderType
     * @param searchMode
     * @param page
     * @param pageSize
     * @return
     */
    @POST("/member/getOrderList")
    Observable<BasisBean<ResultBean<List<OrderListBean>>>> getOrderList(@Query("orderType") int orderType, @Query("searchMode") int searchMode, @Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * 获取代金券订单列表
     * @param searchMode
     * @param page
     * @param pageSize
     * @return
     */
    @POST("/member/getCouponOrderList")
    Observable<BasisBean<ResultBean<List<CouponOrderListBean>>>> getCouponOrderList(@Query("searchMode") int searchMode, @Query("page") int page,@Query("pageSize") int pageSize);
    /**
     * 订单详情
     * @return
     */
    @POST("/member/getOrderDetail")
    Observable<BasisBean<ResultBean<OrderDetailBean>>> getOrderDetail(@Query("orderId") String orderId);

    /**
     * 代金券订单详情
     * @return
     */
    @POST("/member/getCouponOrderDetail")
    Observable<BasisBean<ResultBean<OrderDetailBean>>> getCouponOrderDetail(@Query("orderId") String orderId);

    /**
     * 确认服务完成
     * @return
     */
    @POST("/member/consumeOrder")
    Observable<BasisBean<ResultBean<Boolean>>> consumeOrder(@Query("orderId") int orderId);

    /**
     * 取消服务
     * @return
     */
    @POST("/member/cancelOrder")
    Observable<BasisBean<ResultBean<Boolean>>> cancelOrder(@Query("orderId") int orderId);

    /**
     * 订单退款
     * @return
     */
    @POST("/member/refundOrder")
    Observable<BasisBean<ResultBean<Boolean>>> refundOrder(@Query("orderId") int orderId);

    /**
     * 删除订单
     * @return
     */
    @POST("/member/hiddenOrder")
    Observable<BasisBean<ResultBean<Boolean>>> deleteOrder(@Query("orderId") int orderId);

    /**
     * 删除快捷回复
     * @return
     */
    @POST("/member/deleteMemberQuickReply")
    Observable<BasisBean<ResultBean<Boolean>>> deleteMemberQuickReply(@Query("id") int id);

    /**
     * 添加快捷回复
     * @return
     */
    @FormUrlEncoded
    @POST("/member/addMemberQuickReply")
    Observable<BasisBean<ResultBean<Boolean>>> addMemberQuickReply(@FieldMap HashMap<String, Object> map);

    /**
     * 修改快捷回复
     * @return
     */
    @FormUrlEncoded
    @POST("/member/editMemberQuickReply")
    Observable<BasisBean<ResultBean<Boolean>>> editMemberQuickReply(@FieldMap HashMap<String, Object> map);

    /**
     * 排序快捷回复
     * @return
     */
    @POST("/member/setMemberQuickReplySort")
    Observable<BasisBean<ResultBean<Boolean>>> setMemberQuickReplySort(@Query("data") String data);

    /**
     * 获取快捷回复列表
     * @return
     */
    @POST("/member/getMemberQuickReplyList")
    Observable<BasisBean<ResultBean<List<QuickReplyListBean>>>> getMemberQuickReplyList();

    /**
     * 获取单聊信息
     * @return
     */
    @POST("/im/getSingleChatInfo")
    Observable<BasisBean<ResultBean<SingleChatBean>>> getSingleChatInfo(@Query("memberId") String memberId,@Query("toMemberStoreId") int toMemberStoreId);

    /**
     * 获取评论
     * @return
     */
    @POST("/member/getOrderComment")
    Observable<BasisBean<ResultBean<CommentListBean>>> getComment(@Query("orderId") int orderId);

    /**
     * 添加评论
     * @return
     */
    @POST("/member/addOrderComment")
    Observable<BasisBean<ResultBean<Boolean>>> addOrderComment(@QueryMap HashMap<String, String> map);

    /**
     * 修改评论
     * @return
     */
    @POST("/member/modifyOrderComment")
    Observable<BasisBean<ResultBean<Boolean>>> modifyOrderComment(@QueryMap HashMap<String, String> map);

    /**
     * 获取评论数量
     * @return
     */
    @POST("/comment/getOrderCommentNumber")
    Observable<BasisBean<ResultBean<CommentNumberBean>>> getOrderCommentNumber(@Query("storeId") int storeId, @Query("storeTechnicianId") int storeTechnicianId);

    /**
     * 获取评论列表
     * @return
     */
    @POST("/comment/getOrderCommentList")
    Observable<BasisBean<ResultBean<List<CommentListBean>>>> getOrderCommentList( @Query("commentResult") int commentResult, @Query("storeId") int storeId, @Query("storeTechnicianId") int storeTechnicianId,@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * 获取评论列表
     * @return
     */
    @POST("/comment/getOrderCommentList")
    Observable<BasisBean<ResultBean<List<CommentListBean>>>> getOrderCommentList(@Query("contentMode") int contentMode, @Query("commentResults") String commentResults, @Query("storeId") int storeId, @Query("storeTechnicianId") int storeTechnicianId,@Query("page") int page,@Query("pageSize") int pageSize);
    /**
     * 注销账号
     * @return
     */
    @POST("/member/cancellation")
    Observable<BasisBean<ResultBean<Boolean>>> cancellation(@Query("mobile") String mobile,@Query("checkCode") String checkCode);

    /**
     * 获取二维码参数
     * @return
     */
    @POST("/basis/getSubscribeQrCode")
    Observable<BasisBean<ResultBean<QrCodeBean>>> getQrCode(@Query("memberOpenId") String memberOpenId);

    /**
     * 获取支付宝验证地址
     * @return
     */
    @POST("/alipay/getAlipayCertificationUrl")
    Observable<BasisBean<ResultBean<String>>> getAlipayUrl(@Query("realname") String realname,@Query("cardNumber") String cardNumber,@Query("returnUrl") String returnUrl);

    /**
     * 获取支付宝验证结果
     * @return
     */
    @POST("/alipay/getCertificationResult")
    Observable<BasisBean<ResultBean<Boolean>>> getAlipayResult(@Query("certifyId") String certifyId);

    /**
     * 获取VIP 列表
     * @return
     */
    @POST("/basis/getVipProductList")
    Observable<BasisBean<ResultBean<List<VipListBean>>>> getVipProductList();

    /**
     * 获取VIP 特权
     * @return
     */
    @POST("/basis/getVipRights")
    Observable<BasisBean<ResultBean<List<VipRightBean>>>> getVipRights();

    /**
     * 兑换vip
     * @return
     */
    @POST("/order/exchangeVip")
    Observable<BasisBean<ResultBean<Boolean>>> exchangeVip(@Query("vipProductId") int vipProductId);

    /**
     * 兑换新会员代金券
     * @return
     */
    @POST("/member/exchangeNewMemberCoupon")
    Observable<BasisBean<ResultBean<Boolean>>> exchangeCoupon();

    /**
     * 购买vip
     * @return
     */
    @POST("/order/buyVip")
    Observable<BasisBean<ResultBean<Boolean>>> buyVip(@Query("vipProductId") int vipProductId, @Query("orderAmount") String orderAmount,@Query("payAmount") String payAmount);

    /**
     * 获取门店代金券
     * @return
     */
    @POST("/store/getStoreCouponList")
    Observable<BasisBean<ResultBean<List<CouponListBean>>>> getStoreCouponList(@Query("storeId") String storeId,@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * 获取门店代金券详情
     * @return
     */
    @POST("/store/getStoreCouponById")
    Observable<BasisBean<ResultBean<CouponDetailBean>>> getStoreCouponById(@Query("id") String id);

    /**
     * 获取代金劵中心列表
     * @return
     */
    @POST("/basis/getStoreCouponList")
    Observable<BasisBean<ResultBean<List<CouponListBean>>>> getStoreCouponCenterList(@Query("cityId") String cityId,@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * 获取关注数
     * @return
     */
    @POST("/member/getMemberFavoriteCount")
    Observable<BasisBean<ResultBean<String>>> getMemberFavoriteCount(@Query("storeId") String storeId, @Query("favoriteType") int favoriteType);

    /**
     * 获取关注技师列表
     * @return
     */
    @POST("/member/getFavoriteTechnicianList")
    Observable<BasisBean<ResultBean<List<MakingFriendsBean>>>> getFavoriteTechnicianList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     *关注技师
     * @return
     */
    @POST("/member/addTechnicianFavorite")
    Observable<BasisBean<ResultBean<Boolean>>> addTechnicianFavorite(@Query("technicianId") int technicianId);

    /**
     *关注门店
     * @return
     */
    @POST("/member/addStoreFavorite")
    Observable<BasisBean<ResultBean<Boolean>>> addStoreFavorite(@Query("storeId") int storeId);

    /**
     *取消关注技师
     * @return
     */
    @POST("/member/removeTechnicianFavorite")
    Observable<BasisBean<ResultBean<Boolean>>> removeTechnicianFavorite(@Query("technicianId") int technicianId);

    /**
     *取消关注门店
     * @return
     */
    @POST("/member/removeStoreFavorite")
    Observable<BasisBean<ResultBean<Boolean>>> removeStoreFavorite(@Query("storeId") int storeId);

    /**
     * 关注的门店或者技师
     * @return
     */
    @POST("/member/getMemberFavoriteList")
    Observable<BasisBean<ResultBean<List<StoreTechnicianListBean>>>> getMemberFavoriteList(@Query("favoriteType") int favoriteType, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 头像认证
     * @return
     */
    @POST("/member/realCertification")
    Observable<BasisBean<ResultBean<Boolean>>> updateAvatar(@Query("avatar") String avatar, @Query("selfie") String selfie, @Query("similarity") String similarity);

    /**
     * 获取我的门店列表
     * @return
     */
    @POST("/member/getMyStoreList")
    Observable<BasisBean<ResultBean<List<StoreBean>>>> getMyStoreList();

    /**
     * 修改技师专业证书
     * @return
     */
    @POST("/technician/updateQualificationCertificateByMember")
    Observable<BasisBean<ResultBean<Boolean>>> updateQualificationCertificate(@Query("hcPhoto") String hcPhoto, @Query("qcPhoto") String qcPhoto, @Query("isPublic") boolean isPublic);

    /**
     * 加入门店
     * @return
     */
    @POST("/member/joinStore")
    Observable<BasisBean<ResultBean<Boolean>>> joinStore(@Query("storeId") String storeId);

    /**
     * 获取会员代金券列表
     * @return
     */
    @POST("/member/getCouponList")
    Observable<BasisBean<ResultBean<List<CouponOrderListBean>>>> getMemberCouponList(@Query("price") double price,@Query("storeId") int storeId);

    /**
     * 礼物背包
     * @return
     */
    @POST("/member/getMemberBag")
    Observable<BasisBean<ResultBean<List<BagGiftBean>>>> getMemberBag();

    /**
     * 人脸对比
     * @return
     */
    @POST("/basis/compareFace")
    Observable<BasisBean<ResultBean<CompareFaceBean>>> compareFace(@Query("urlA") String urlA,@Query("urlB") String urlB);

    /**
     * 查询收款账号
     * @return
     */
    @POST("/member/getMemberCollectingAccount")
    Observable<BasisBean<ResultBean<MemberAccountBean>>> getMemberCollectingAccount();

    /**
     * 编辑收款账号
     * @return
     */
    @POST("/member/setMemberCollectingAccount")
    Observable<BasisBean<ResultBean<Boolean>>> setMemberCollectingAccount(@Query("id") String id,@Query("alipayAccount") String alipayAccount,@Query("alipayRealName") String alipayRealName);

    /**
     * 设置会员备注
     * @return
     */
    @POST("/member/setMemberRemark")
    Observable<BasisBean<ResultBean<Boolean>>> setMemberRemark(@Query("remarkMemberId") String remarkMemberId,@Query("remarkNickname") String remarkNickname,@Query("remarkMobile") String remarkMobile);

    /**
     * 获取活跃群成员列表
     * @return
     */
    @POST("/im/getActiveGroupMemberList")
    Observable<BasisBean<ResultBean<List<MemberListBean>>>> getActiveGroupMemberList(@Query("groupId") String groupId, @Query("excludeSelf") boolean excludeSelf, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取群成员列表
     * @return
     */
    @POST("/im/getGroupMemberList")
    Observable<BasisBean<ResultBean<List<MemberListBean>>>> getGroupMemberList(@Query("storeId") String storeId,@Query("groupId") String groupId, @Query("memberType") String memberType, @Query("keywords") String keywords, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取群聊信息
     * @return
     */
    @POST("/im/getGroupChatInfo")
    Observable<BasisBean<ResultBean<GroupChatBean>>> getGroupChatInfo(@Query("groupId") String groupId);

    /**
     * 获取群成员
     * @return
     */
    @POST("/im/getGroupMember")
    Observable<BasisBean<ResultBean<List<GroupMemberBean>>>> getGroupMember(@Query("storeId") String storeId,@Query("groupId") String groupId, @Query("pageSize") int pageSize);

    /**
     * 获取门店会员列表
     * @return
     */
    @POST("/store/getStoreMemberList")
    Observable<BasisBean<ResultBean<List<StoreMemberListBean>>>> getStoreMemberList(@Query("storeId") int storeId, @Query("page") int page, @Query("pageSize") int pageSize);
}
