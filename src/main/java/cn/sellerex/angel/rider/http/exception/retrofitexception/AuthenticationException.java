package cn.sellerex.angel.rider.http.exception.retrofitexception;

/**
 * 认证失败
 */
public class AuthenticationException extends RuntimeException {
}
