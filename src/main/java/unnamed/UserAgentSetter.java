/*
 * Four-argument suspend step that sets a fixed User-Agent header on a request builder. invoke
 * makes a fresh instance holding the agent and the given continuation, stores the builder in it
 * and runs invokeSuspend at once. invokeSuspend logs the request URL and writes the header.
 */
package unnamed;

import java.util.List;

public final class UserAgentSetter extends Bridge implements QuadFunction {
    public RequestBuilder request;
    public final String userAgent;

    public UserAgentSetter(String agent, Continuation continuation) {
        super(4, continuation);
        this.userAgent = agent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HelpshiftLogger.checkResult(obj);
        RequestBuilder request = this.request;
        UserAgentLog.LOGGER.log("Adding User-Agent header: agent for " + request.url);
        List list = HeaderNames.VALUES;
        request.headers.set("User-Agent", this.userAgent.toString());
        return EmptyResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object obj, Object obj2, Object obj3) {
        RequestBuilder request = (RequestBuilder) obj;
        Continuation continuation = (Continuation) obj3;
        UserAgentSetter certificatePinning = new UserAgentSetter(this.userAgent, continuation);
        certificatePinning.request = request;
        EmptyResult result = EmptyResult.INSTANCE;
        // The suspend body runs directly and its result is discarded, so invoke always returns
        // EmptyResult.
        certificatePinning.invokeSuspend(result);
        return result;
    }
}
