/*
 * Asks DSE whether a user may log in, over a Cassandra session built from the Spark configuration.
 * A true answer is only logged; a false answer or any error ends in an exception.
 */
package org.apache.spark.sql.hive.thriftserver

import java.security.AccessControlException

import com.datastax.bdp.util.DriverUtil
import com.datastax.spark.connector.cql.{CassandraConnector, CassandraConnectorConf}
import com.typesafe.scalalogging.StrictLogging
import org.apache.spark.SparkConf

import scala.util.{Failure, Success, Try}

object DseAuthenticationVerifier extends StrictLogging {

  /**
   * Loading defaults reads spark.* system properties, once, on first use.
   */
  lazy val sparkConf: SparkConf = new SparkConf(true)
  lazy val connectorConf = CassandraConnectorConf(sparkConf)
  /**
   * Each call builds a new connector over the shared configuration.
   */
  def connector = new CassandraConnector(connectorConf)

  // Throws AccessControlException if DSE refuses the login, or rethrows the connection error.
  def checkCanAuthenticate(user: String): Unit = {
    logger.debug("Verifying user: " + user)
    Try {
      connector.withSessionDo { session =>
        // A non-Boolean result fails the cast inside Try, so it is logged as a connection problem.
        DriverUtil.call(session, "DseClientTool", "canLogin", user).asInstanceOf[Boolean]
      }
    } match {
      case Success(canLogin) =>
        if (canLogin) {
          logger.debug("Successfully verified user: " + user)
        } else {
          throw new AccessControlException(
            s"User $user cannot login to DSE"
          )
        }
      case Failure(ex) =>
        logger.error("Failed to verify " + user + " due to connection problem", ex)
        throw ex
    }
  }

}
