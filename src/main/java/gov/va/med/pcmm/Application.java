package gov.va.med.pcmm;

import java.util.TimeZone;

import javax.servlet.Filter;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.format.datetime.standard.DateTimeContext;
import org.springframework.format.datetime.standard.DateTimeContextHolder;
import org.springframework.web.servlet.LocaleResolver;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;

@SpringBootApplication(scanBasePackages = "gov.va.med")
public class Application {
	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}

	/** Gives the binder a time zone, so that zone-less patterns bind to ZonedDateTime fields. */
	@Bean
	public LocaleResolver localeResolver() {
		SessionLocaleResolver resolver = new SessionLocaleResolver();
		resolver.setDefaultTimeZone(TimeZone.getDefault());
		return resolver;
	}

	/** Makes the date formatters of each request take the zone of its locale context. */
	@Bean
	public Filter dateTimeContextFilter() {
		return (request, response, chain) -> {
			DateTimeContextHolder.setDateTimeContext(new DateTimeContext());
			try {
				chain.doFilter(request, response);
			} finally {
				DateTimeContextHolder.resetDateTimeContext();
			}
		};
	}
}
