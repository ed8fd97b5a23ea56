-- Rows for all tests, loaded once into the test database after Hibernate makes the schema.
insert into institution (id, station_number, display_name) values (1, '500', 'Albany VAMC'), (2, '500A4', 'Albany Clinic'), (3, '640', 'Palo Alto VAMC');
insert into job_execution_type (id, code) values (1, 'SYNC'), (2, 'PURGE');
insert into staff (id) values (1), (2), (3), (4);
insert into job_execution_result (id, type_id, initiator_id, reference_institution_id, start_date, end_date) values
 (1, 1, 1, null, dateadd(minute, -10, localtimestamp), null),
 (2, 1, 1, 1, dateadd(minute, -20, localtimestamp), dateadd(minute, -15, localtimestamp)),
 (3, 2, 1, 3, dateadd(minute, -30, localtimestamp), null),
 (4, 1, 1, 1, dateadd(hour, -2, localtimestamp), null),
 (5, 2, 1, 1, dateadd(minute, -5, localtimestamp), null);
insert into team (id) values (1), (2);
insert into team_position (id, team_id) values (1, 1), (2, 1), (3, 2);
-- position 1: 1 and 2 overlap, 1 and 5 overlap, 5 ends as 2 starts, 3 starts as 2 ends, 4 is staff 1 again
-- position 2: 6 is open on both ends and overlaps 7; team 2 has its own overlap, 8 and 9
insert into surrogate_staff_assignment (id, team_id, position_id, staff_id, start_date, end_date) values
 (1, 1, 1, 1, '2026-01-01 00:00', '2026-03-01 00:00'),
 (2, 1, 1, 2, '2026-02-01 00:00', '2026-04-01 00:00'),
 (3, 1, 1, 3, '2026-04-01 00:00', null),
 (4, 1, 1, 1, null, '2025-06-01 00:00'),
 (5, 1, 1, 4, '2026-01-01 00:00', '2026-02-01 00:00'),
 (6, 1, 2, 2, null, null),
 (7, 1, 2, 3, '2020-01-01 00:00', '2020-06-01 00:00'),
 (8, 2, 3, 1, '2026-01-01 00:00', null),
 (9, 2, 3, 2, '2026-05-01 00:00', '2026-06-01 00:00');
-- staff 3 is also assigned to position 1 while surrogate 3 runs; staff 2's assignment starts after surrogate 2 ends
insert into staff_assignment (id, staff_id, position_id, start_date, end_date) values
 (1, 3, 1, '2026-05-01 00:00', null),
 (2, 2, 1, '2026-05-01 00:00', '2026-06-01 00:00');
