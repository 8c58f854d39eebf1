// The library's example: makes a link that carries a token, takes the token back out of it
// and validates it with the TDP validation service.
// Arguments: service URL, TDP token (16, 24 or 32 characters), user, user type, channel, expiration in ms, link base.
import com.rensatec.bean.GetUrlJsonBody;
import com.rensatec.bean.TokenCFInfo;
import com.rensatec.bean.TokenUtil;
import com.rensatec.util.GetUrlFunctions;

public class Example {

	public static void main(String[] args) {
		// generateToken takes TDP token, user, user type, expiration, channel and link base, so
		// args 5 comes before args 4.
		String link = TokenUtil.generateToken(args[1], args[2], args[3], args[5], args[4], args[6]);
		System.out.println("link: " + link);

		TokenCFInfo info = new TokenCFInfo();
		// Dropping the link base leaves the TDP token and its sealed info in braces, which is what
		// validateToken takes.
		boolean valid = TokenUtil.validateToken(args[0], link.substring(args[6].length()), info);
		System.out.println("valid: " + valid);
		System.out.println("info: " + info.getTokenForm());

		GetUrlJsonBody answer = GetUrlFunctions.setDataUrl(String.valueOf(valid), valid ? "token valido" : "token no valido", link);
		System.out.println("answer: status=" + answer.getStatus() + ", message=" + answer.getMessage() + ", url=" + answer.getUrl());
	}
}
