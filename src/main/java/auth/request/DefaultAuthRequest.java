package auth.request;

/**
 * 默认的 Auth 请求
 */
public class DefaultAuthRequest extends AuthRequest {
}
