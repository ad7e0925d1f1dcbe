package unnamed;

import unnamed.TokenResult.ResponseCode;
import unnamed.TokenResult.TokenResultBuilder;

final class AutoTokenResult extends TokenResult {
    private final String token;
    private final long tokenExpirationTimestamp;
    private final ResponseCode responseCode;

    private AutoTokenResult(String token, long tokenExpirationTimestamp, ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public ResponseCode getResponseCode() { return responseCode; }

    @Override
    public String getToken() { return token; }

    @Override
    public long getTokenExpirationTimestamp() { return tokenExpirationTimestamp; }

    @Override
    public boolean equals(Object other_object) {
        boolean equals;
        if (other_object == this) {
            equals = true;
        } else if (other_object instanceof TokenResult) {
            TokenResult other_token_result = (TokenResult) other_object;
            equals = (token == null ? other_token_result.getToken() == null :
                    token.equals(other_token_result.getToken()))
                    && tokenExpirationTimestamp == other_token_result.getTokenExpirationTimestamp()
                    && (responseCode == null ? other_token_result.getResponseCode() == null:
                    responseCode.equals(other_token_result.getResponseCode()));
        } else {
            equals = false; //Not a TokenResult, not equal by default
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int i = token == null ? 0 : token.hashCode();
        int hash = 1000003 * (i ^ 1000003);
        long timestamp = tokenExpirationTimestamp;
        return (hash ^ ((int) (timestamp ^ (timestamp >>> 32)))) * 1000003 ^ (responseCode == null ? 0 :
                responseCode.hashCode());
    }

    @Override
    public String toString() {
        return "TokenResult{token=" + token + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp + ", responseCode=" + responseCode + "}";
    }

    static final class Builder extends TokenResultBuilder {
        private String token;
        private Long tokenExpirationTimestamp;
        private ResponseCode responseCode;

        @Override
        public TokenResult build() {
            String required_fields = "";
            if (tokenExpirationTimestamp == null)
                required_fields = required_fields + " tokenExpirationTimestamp";
            if (!required_fields.isEmpty())
                throw new IllegalStateException("Missing required properties:" + required_fields);
            return new AutoTokenResult(token, tokenExpirationTimestamp, responseCode);
        }

        @Override
        public TokenResultBuilder setResponseCode(ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @Override
        public TokenResultBuilder setToken(String str) {
            token = str;
            return this;
        }

        @Override
        public TokenResultBuilder setTokenExpirationTimestamp(long time) {
            tokenExpirationTimestamp = time;
            return this;
        }
    }
}
