/*
 * Calls SOAP 1.1 operations on one web service and turns each reply into a simple Java value.
 * Every call builds a request with named parameters, wraps it in a .NET-style envelope and posts
 * it to the address built from server(). The methods share no state and rebuild the URL each time.
 * Failures are caught, their stack traces printed, and a neutral result returned.
 */
package com.example.webservice;

import com.example.model.TB_SignUp;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebserviceClient {
	//服务器地址：系统属性 caiyuan.server，未设置时为学院服务器
	public static String server() {
		return System.getProperty("caiyuan.server", "https://203.0.113.10");
	}

	//报名表提交到服务器
	public  static Boolean InsertSignUpStudent(TB_SignUp obj){
        final String NameSpace="http://tempuri.org/";//命名空间
        final String url=server()+"/Service1.asmx?WSDL";//URL地址（点击某个方法后的系映射路径除去方法名）
        final String MethodName="InsertSignUpStudent";//调用方法或函数
        SoapObject request=new SoapObject(NameSpace, MethodName);
        request.addProperty("Name", obj.getSName());//参数名，参数值
        request.addProperty("Phone", obj.getSPhone());
        request.addProperty("Email", obj.getSEmail());
        request.addProperty("StudentID", obj.getSStudentID());
        request.addProperty("GID", obj.getGID());
        
        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut=request;
        // dotNet switches ksoap2 to the encoding style used by .NET services.
        envelope.dotNet=true;
        HttpTransportSE ht=new HttpTransportSE(url);
        Boolean result=false;
        try {
            // The SOAPAction is the namespace joined directly to the operation name, so the
            // namespace must keep its trailing slash.
            ht.call(NameSpace+MethodName, envelope);//调用服务
            if(envelope.getResponse()!=null){
                Object ret=envelope.getResponse();//返回的数据类型要与webservice的function类型一致
                // new Boolean(String) gives true only for the text "true" in any letter case, so a
                // reply of "True" yields true while "1" yields false.
                result=new Boolean(ret.toString());
            }else {
                result=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result=false;
        }
        return result;
    }
	
	//验证用户合法性
    public static String ValidateUserName(final String Name,final String Pwd){
        final String NameSpace="http://tempuri.org/";//命名空间
        final String url=server()+"/Service1.asmx?WSDL";//URL地址（点击某个方法后的系映射路径除去方法名）
        final String MethodName="ValidateUserName";//调用方法或函数
        SoapObject request=new SoapObject(NameSpace, MethodName);
        request.addProperty("name", Name);//参数名，参数值
        request.addProperty("pwd", Pwd);
        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut=request;
        envelope.dotNet=true;
        HttpTransportSE ht=new HttpTransportSE(url);
        // An empty string is returned both for an empty reply and for a failed call, so callers
        // cannot tell the two apart from this value.
        String result="";
        try {
            ht.call(NameSpace+MethodName, envelope);//调用服务
              if(envelope.getResponse()!=null){
                Object ret=envelope.getResponse();//返回的数据类型要与webservice的function类型一致
                result=ret.toString();
            }else {
                result="";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result="";
        }
        return result;
    }
    
	//调用指定的服务方法，value非空时作为参数传入，返回结果字符串
    public static String Select(final String MethodName,final String value){
    	final String NameSpace="http://tempuri.org/";//命名空间
        final String url=server()+"/Service1.asmx?WSDL";//URL地址（点击某个方法后的系映射路径除去方法名）
        SoapObject request=new SoapObject(NameSpace, MethodName);
        // value must not be null, because equals runs before the try block and a null would throw
        // out of the method; pass "" to call the operation with no parameter.
        if(!value.equals("")){
        	request.addProperty("value", value);
        }
        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut=request;
        envelope.dotNet=true;
        String result= "";
        HttpTransportSE ht=new HttpTransportSE(url);
        try {
            ht.call(NameSpace+MethodName, envelope);//调用服务
              if(envelope.getResponse()!=null){
                  Object ret=envelope.getResponse();//返回的数据类型要与webservice的function类型一致
                  result = ret.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		return result;
	}
}
