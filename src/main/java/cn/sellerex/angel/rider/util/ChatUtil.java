/*
 * Packs chat commands into a JSON ChatSendBean with a numeric type and posts the JSON string to
 * the socket client thread's write handler as an Android Message. Every command except getMsg
 * encrypts its one argument with AES128CBC under the caller's current key and stores the result as
 * the bean's data. The handler is fetched from ClientThread on each call, so a command is only
 * posted once that handler exists; until then it is built and dropped. Encryption or serialisation
 * errors are printed and swallowed, so callers get no sign that nothing was sent.
 */
package cn.sellerex.angel.rider.util;

import android.os.Message;

import cn.sellerex.angel.rider.socket.ClientThread;
import cn.sellerex.angel.rider.ui.bean.ChatSendBean;

import com.alibaba.fastjson.JSON;

public class ChatUtil {
    private ClientThread mClientThread;

    public ChatUtil(ClientThread mClientThread) {
        this.mClientThread = mClientThread;
    }

    /**
     * 加密后发送 bind 请求
     */
    public void bindKey(String connUser, String currentKey) {
        // A fresh Message per call; only obj is set, so what and the arg fields keep their
        // defaults.
        Message msg = new Message(); //定义一个消息对象
        ChatSendBean chatSendBean = new ChatSendBean();
        // Type 20 carries the connUser encrypted with currentKey.
        chatSendBean.setType(20);
        try {

            String encrypt = AES128CBC.Encrypt(connUser, currentKey);
            chatSendBean.setData(encrypt);
            String jsonData = JSON.toJSONString(chatSendBean);
            msg.obj = jsonData;
            // If the handler is null the JSON is discarded without any error or retry.
            if (mClientThread.getWriteHandler() != null) {
                mClientThread.getWriteHandler().sendMessage(msg); //发送给客户端线程的writeHandler
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取消息
     */
    public void getMsg() { //获取信息
        Message msg = new Message(); //定义一个消息对象
        ChatSendBean chatSendBean = new ChatSendBean();
        // Type 30 has no data and needs no key, so no encryption and no try block are needed.
        chatSendBean.setType(30);
        String jsonData = JSON.toJSONString(chatSendBean);
        msg.obj = jsonData;
        if (mClientThread.getWriteHandler() != null) {
            mClientThread.getWriteHandler().sendMessage(msg); //发送给客户端线程的writeHandler
        }
    }

    public void sendMsg(String msgInfo, String currentKey) { //发送聊天信息
        Message msg = new Message(); //定义一个消息对象
        ChatSendBean chatSendBean = new ChatSendBean();
        // Type 40 carries the chat text itself, encrypted.
        chatSendBean.setType(40);
        try {
            String encrypt = AES128CBC.Encrypt(msgInfo, currentKey);
            chatSendBean.setData(encrypt);
            String jsonData = JSON.toJSONString(chatSendBean);
            msg.obj = jsonData;
            if (mClientThread.getWriteHandler() != null) {
                mClientThread.getWriteHandler().sendMessage(msg); //发送给客户端线程的writeHandler
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void readMsg(String msgId, String currentKey) { //读取成功
        Message msg = new Message(); //定义一个消息对象
        ChatSendBean chatSendBean = new ChatSendBean();
        // Type 50 carries the encrypted message id.
        chatSendBean.setType(50);
        try {
            String encrypt = AES128CBC.Encrypt(msgId, currentKey);
            chatSendBean.setData(encrypt);
            String jsonData = JSON.toJSONString(chatSendBean);

            msg.obj = jsonData;
            if (mClientThread.getWriteHandler() != null) {
                mClientThread.getWriteHandler().sendMessage(msg); //发送给客户端线程的writeHandler
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void black(String uniqueCode, String currentKey) { //拉黑对方
        Message msg = new Message(); //定义一个消息对象
        ChatSendBean chatSendBean = new ChatSendBean();
        // Type 60 carries the encrypted uniqueCode, built and posted the same way as the other
        // commands.
        chatSendBean.setType(60);
        try {
            String encrypt = AES128CBC.Encrypt(uniqueCode, currentKey);
            chatSendBean.setData(encrypt);
            String jsonData = JSON.toJSONString(chatSendBean);
            msg.obj = jsonData;
            if (mClientThread.getWriteHandler() != null) {
                mClientThread.getWriteHandler().sendMessage(msg); //发送给客户端线程的writeHandler
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
