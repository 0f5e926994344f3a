/*
 * Declares the chat module's HTTP calls for Retrofit. Each method POSTs its argument as the JSON
 * body and returns an RxJava Observable that emits the server's BaseRep wrapper around the typed
 * payload. Requests go out in the BaseReq envelope, or in BasePageReq where a call is paged. The
 * chat list, message paging, entering, sending, read-marking and removal calls come twice with the
 * same types, once under /api/app/im/ and once under /api/app/im/lf/. Work order chat, blocking,
 * recommendation, greeting and logging calls have a single path.
 */
package com.pelvitec.movie.im.mvp.model.api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.im.bean.ChatInfo;
import com.pelvitec.movie.im.mvp.model.entity.EnterChatResult;
import com.pelvitec.movie.im.mvp.model.entity.rep.ImTokenInfo;
import com.pelvitec.movie.im.mvp.model.entity.rep.EnterChatOrder;
import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo;
import com.pelvitec.movie.im.mvp.model.entity.req.ChatOrderReq;
import com.pelvitec.movie.im.mvp.model.entity.req.ChatReq;
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo;
import com.pelvitec.movie.im.mvp.model.entity.req.MsgReadReq;
import com.pelvitec.movie.im.mvp.model.entity.req.SendMsgReq;
import com.pelvitec.movie.im.mvp.model.entity.req.UserReq;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The chat module's calls.
 */
public interface Api {

    /**
     * The chat socket's token and address for the signed-in user
     */
    @POST("/api/app/im/getImToken")
    Observable<BaseRep<ImTokenInfo>> getImToken(@Body BaseReq<Object> req);

    /**
     * Paged by BasePageReq; the answer is a list of ChatInfo rows, as for the other chat list
     * calls.
     */
    @POST("/api/app/im/chatListById")
    Observable<BaseRep<List<ChatInfo>>> chatListById(@Body BasePageReq<Object> req);

    /**
     * The payload is a single Integer inside BaseReq.
     */
    @POST("/api/app/im/chatListByNoPoll")
    Observable<BaseRep<List<ChatInfo>>> chatListByNoPoll(@Body BaseReq<Integer> req);

    /**
     * Takes BasePageReq without a type argument, so its payload type is left open.
     */
    @POST("/api/app/im/chatList")
    Observable<BaseRep<List<ChatInfo>>> chatList(@Body BasePageReq req);

    @POST("/api/app/im/getUserLastMsgTime")
    Observable<BaseRep<Integer>> getUserLastMsgTime(@Body BaseReq<Object> req);

    /**
     * This call and chatOldMsgPage share ChatReq and answer with MsgInfo lists, the type the chat
     * database keeps.
     */
    @POST("/api/app/im/chatNewMsgPage")
    Observable<BaseRep<List<MsgInfo>>> chatNewMsgPage(@Body BaseReq<ChatReq> req);

    @POST("/api/app/im/chatOldMsgPage")
    Observable<BaseRep<List<MsgInfo>>> chatOldMsgPage(@Body BaseReq<ChatReq> req);

    @POST("/api/app/im/enterChat")
    Observable<BaseRep<EnterChatResult>> enterChat(@Body BaseReq<ChatReq> req);

    /**
     * Sends a message over http, while ChatMgr sends its messages over the chat socket.
     */
    @POST("/api/app/im/sendMsg")
    Observable<BaseRep<Object>> sendMsg(@Body BaseReq<SendMsgReq> req);

    @POST("/api/app/im/msgRead")
    Observable<BaseRep<Object>> msgRead(@Body BaseReq<MsgReadReq> req);

    @POST("/api/app/im/removeChat")
    Observable<BaseRep<Object>> removeChat(@Body BaseReq<List<String>> req);

    /**
     * From here to removeChatlf, each call mirrors the one above of the same name under /lf/, with
     * identical request and answer types.
     */
    @POST("/api/app/im/lf/chatListById")
    Observable<BaseRep<List<ChatInfo>>> chatListByIdlf(@Body BasePageReq<Object> req);

    @POST("/api/app/im/lf/chatListByNoPoll")
    Observable<BaseRep<List<ChatInfo>>> chatListByNoPolllf(@Body BaseReq<Integer> req);

    @POST("/api/app/im/lf/getUserLastMsgTime")
    Observable<BaseRep<Integer>> getUserLastMsgTimelf(@Body BaseReq<Object> req);

    @POST("/api/app/im/lf/chatNewMsgPage")
    Observable<BaseRep<List<MsgInfo>>> chatNewMsgPagelf(@Body BaseReq<ChatReq> req);

    @POST("/api/app/im/lf/chatOldMsgPage")
    Observable<BaseRep<List<MsgInfo>>> chatOldMsgPagelf(@Body BaseReq<ChatReq> req);

    @POST("/api/app/im/lf/enterChat")
    Observable<BaseRep<EnterChatResult>> enterChatlf(@Body BaseReq<ChatReq> req);

    @POST("/api/app/im/lf/sendMsg")
    Observable<BaseRep<Object>> sendMsglf(@Body BaseReq<SendMsgReq> req);

    @POST("/api/app/im/lf/msgRead")
    Observable<BaseRep<Object>> msgReadlf(@Body BaseReq<MsgReadReq> req);

    @POST("/api/app/im/lf/removeChat")
    Observable<BaseRep<Object>> removeChatlf(@Body BaseReq<List<String>> req);

    /**
     * A long poll: IMService.WATCH_CHAT_MSG_TIMEOUT allows it 60 seconds.
     */
    @POST("/api/app/im/watch/watchChatMsg")
    Observable<BaseRep<List<MsgInfo>>> watchChatMsg(@Body BaseReq<ChatReq> req);

    /**
     * The body is a single string in BaseReq.
     */
    @POST("/api/app/im/enterChatOrder")
    Observable<BaseRep<EnterChatOrder>> enterChatOrder(@Body BaseReq<String> req);

    /**
     * Work order messages come as MsgOrderInfo, not MsgInfo, and are paged by ChatOrderReq.
     */
    @POST("/api/app/im/chatOrderOldMsgPage")
    Observable<BaseRep<List<MsgOrderInfo>>> chatOrderOldMsgPage(@Body BaseReq<ChatOrderReq> req);

    @POST("/api/app/im/blockUser")
    Observable<BaseRep<Object>> blockUser(@Body BaseReq<UserReq> req);

    @POST("/api/app/im/recommendChatInfoList")
    Observable<BaseRep<List<ChatInfo>>> recommendChatInfoList(@Body BaseReq<Object> req);

    @POST("/api/app/im/sayHello")
    Observable<BaseRep<Object>> sayHello(@Body BaseReq<List<Integer>> req);

    /**
     * The only call here whose payload is a Boolean.
     */
    @POST("/api/app/im/saveUserLog")
    Observable<BaseRep<Boolean>> saveUserLog(@Body BaseReq<String> req);
}
