/*
 * An Axis fault that carries an arbitrary payload object, which writeDetails serializes as the
 * fault detail under the element name it is given.
 */
package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

public class ServiceException extends org.apache.axis.AxisFault
{
   public java.lang.Object fault;

   public java.lang.Object getFault() {
       return this.fault;
   }

   /**
    * Leaves the payload null.
    */
   public ServiceException() {
   }

   public ServiceException(java.lang.Object fault) {
       this.fault = fault;
   }

   public void writeDetails(javax.xml.namespace.QName qname, org.apache.axis.encoding.SerializationContext context) throws java.io.IOException {
       context.serialize(qname, null, fault);
   }
}
