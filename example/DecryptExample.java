import com.symetor.security.CtrlDecrypt;

// Validates and decrypts the Base64 message given as the first argument.
public class DecryptExample {
	public static void main(String[] args) {
		CtrlDecrypt ctrl = new CtrlDecrypt();
		ctrl.init(args.length > 0 ? args[0] : null);
		System.out.println(ctrl.isValidated());
		System.out.println(ctrl.getPlainText());
	}
}
